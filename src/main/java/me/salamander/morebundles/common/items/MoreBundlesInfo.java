/*
 * Lets an implementer store and swap its BundleHandler through a getter and setter.
 */
package me.salamander.morebundles.common.items;

public interface MoreBundlesInfo {
    BundleHandler getHandler();

    void setHandler(BundleHandler handler);
}
