/*
 * An empty class with no fields or methods.
 */
package me.salamander.morebundles.common.gen;

public class CustomResourcePack {
}
