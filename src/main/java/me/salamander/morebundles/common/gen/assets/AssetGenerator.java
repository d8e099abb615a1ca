/*
 * Describes a generator that fills a CustomResourcePack, states whether it is client-only and its
 * priority, and links with other generators, reporting problems to an ErrorTracker.
 */
package me.salamander.morebundles.common.gen.assets;

import java.util.List;

import me.salamander.morebundles.common.gen.CustomResourcePack;
import me.salamander.morebundles.common.gen.ErrorTracker;

public interface AssetGenerator {
    boolean isClientOnly();

    void generate(CustomResourcePack resourcePack);

    /**
     * @return an integer for priority, can be negative
     */
    int priority();

    void link(List<AssetGenerator> dependents, ErrorTracker errors);
}
