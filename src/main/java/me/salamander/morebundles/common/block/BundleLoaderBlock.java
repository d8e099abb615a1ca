/*
 * Defines the bundle loader block, whose BundleLoaderBlockEntity holds one loaded bundle.
 * method_9534 opens the entity's screen handler factory for the player, and method_9572 passes the
 * entity's comparatorOutput on. Placement and every neighbour update copy world.method_8479 into
 * the POWERED property, which the entity's tick reads. When the position becomes a different
 * block, the stack in slot 0 is dropped before super runs.
 */
package me.salamander.morebundles.common.block;

import me.salamander.morebundles.MoreBundles;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BundleLoaderBlock extends class_2237 {

   /**
    * Registered under the "bundle_loader" id with strength 4.0 when the class initializes. This
    * runs before the later static fields and the static block, so the shapes are still null while
    * this instance is constructed.
    */
   public static class_2248 BLOCK = class_2378.method_10230(class_2378.field_11146,
         MoreBundles.ID("bundle_loader"),
         new BundleLoaderBlock(FabricBlockSettings.of(class_3614.field_15932).strength(4.0F)));
   private static final class_265 INSIDE_SHAPE;
   private static final class_265 TOP_SHAPE = class_2248.method_9541(0.0, 3.0, 0.0, 16.0, 16.0, 16.0);
   private static final class_265 BOTTOM_SHAPE;
   private static final class_265 DEFAULT_SHAPE;
   public static class_2746 POWERED;

   protected BundleLoaderBlock(class_4970.class_2251 settings) {
      super(settings);
   }

   @Nullable
   public class_2586 method_10123(class_2338 pos, class_2680 state) {
      return new BundleLoaderBlockEntity(pos, state);
   }

   public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) {
      return DEFAULT_SHAPE;
   }

   public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      return DEFAULT_SHAPE;
   }

   public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
         class_3965 hit) {
      // The handler is opened only when world.field_9236 is false and the state supplies a
      // factory, but field_5812 is returned in every case.
      if (!world.field_9236) {
         class_3908 screenHandlerFactory = state.method_26196(world, pos);

         if (screenHandlerFactory != null) {
            player.method_17355(screenHandlerFactory);
         }
      }

      return class_1269.field_5812;
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      // POWERED is created lazily here rather than in a field initializer. BLOCK is constructed
      // first, before any later static initializer would run, so if this method is reached during
      // that construction POWERED would otherwise still be null.
      if (POWERED == null) {
         POWERED = class_2746.method_11825("powered");
      }
      builder.method_11667(POWERED);
   }

   @Nullable
   public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
         class_2591<T> type) {
      // method_31618 returns the ticker only when type is BundleLoaderBlockEntity.TYPE.
      return method_31618(type, BundleLoaderBlockEntity.TYPE, (lambdaWorld, pos, lambdaState, be) -> {
         BundleLoaderBlockEntity.tick(lambdaWorld, pos, lambdaState, be);
      });
   }

   @Override
   public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
      // Only a change to a different block drops the bundle and calls super. A new state of this
      // same block, such as a POWERED toggle, keeps the entity and its bundle.
      if (state.method_26204() != newState.method_26204()) {
         class_2586 blockEntity = world.method_8321(pos);
         if (blockEntity instanceof BundleLoaderBlockEntity bundleLoader) {
            // Only slot 0 is dropped. The bundle's contents go with it because the inner inventory
            // keeps them in that stack's NBT.
            class_1264.method_17349(world, pos,
                  class_2371.method_10212(class_1799.field_8037, bundleLoader.method_5438(0)));
         }

         super.method_9536(state, world, pos, newState, moved);
      }
   }

   public class_2464 method_9604(class_2680 state) {
      return class_2464.field_11458;
   }

   public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
      return DEFAULT_SHAPE;
   }

   public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
      return false;
   }

   public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
      return direction != class_2350.field_11036;
   }

   public boolean method_9498(class_2680 state) {
      return true;
   }

   public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
      class_2586 blockEntity = world.method_8321(pos);
      if (blockEntity instanceof BundleLoaderBlockEntity bundleLoader) {
         return bundleLoader.comparatorOutput();
      }
      return 0;
   }

   private void updatePowered(class_1937 world, class_2338 pos, class_2680 state) {
      boolean powered = world.method_8479(pos);
      // The state is written only when the read power differs from POWERED, so repeated neighbour
      // updates with no change leave the world alone.
      if (powered != state.method_11654(POWERED))
         world.method_8652(pos, state.method_11657(POWERED, powered), 4);
   }

   @Override
   public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
      // This runs only when the old state was another block. A POWERED change made by
      // updatePowered keeps the same block and so skips it.
      if (!oldState.method_27852(state.method_26204())) {
         updatePowered(world, pos, state);
      }
   }

   @Override
   public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos,
         boolean notify) {
      // Power is re-read on every neighbour update, whichever neighbour or block caused it.
      updatePowered(world, pos, state);
   }

   static {
      INSIDE_SHAPE = class_259.method_1084(
            class_2248.method_9541(2.0, 15.0, 2.0, 14.0, 16.0, 14.0),
            class_2248.method_9541(3.0, 14.0, 3.0, 13.0, 15.0, 13.0));
      BOTTOM_SHAPE = class_259.method_17786(
            class_2248.method_9541(7.0, 0.0, 7.0, 9.0, 1.0, 9.0),
            class_2248.method_9541(6.0, 1.0, 6.0, 10.0, 2.0, 10.0),
            class_2248.method_9541(5.0, 2.0, 5.0, 11.0, 3.0, 11.0));
      // TOP_SHAPE and BOTTOM_SHAPE are combined with field_1366, and that result with INSIDE_SHAPE
      // using field_16886. Every shape method above returns this one value.
      DEFAULT_SHAPE = class_259.method_1072(
            class_259.method_1072(TOP_SHAPE, BOTTOM_SHAPE, class_247.field_1366),
            INSIDE_SHAPE, class_247.field_16886);
   }
}
