/*
 * Defines the bundle loader block: one memoized instance, a BundleLoaderBlockEntity created for
 * each position, one fixed shape returned by all three shape methods, and a boolean POWERED state
 * property. Interaction passes the state's method_26196 factory to the player when
 * level.field_9236 is false. Replacing the block with a different one drops the entity's slot 0
 * stack. POWERED is resynced from level.method_8479(pos) when method_9615 sees a new block and on
 * every method_9612 call.
 */
package me.salamander.morebundles.common.blockentity;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import me.salamander.morebundles.common.block.BundleLoaderBlockEntity;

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
     * Suppliers.memoize defers building the block until the first get() and then hands every
     * caller that same object.
     */
    public static final Supplier<class_2248> INSTANCE =
            Suppliers.memoize(() -> new BundleLoaderBlock(class_4970.class_2251.method_9637(class_3614.field_15932).method_9632(4f)));
    protected BundleLoaderBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 result) {
        // Both branches return field_5812, so the result does not depend on field_9236; only the
        // factory lookup is gated by it.
        if(!level.field_9236) {
            class_3908 factory = state.method_26196(level, pos);
            // A null factory is skipped rather than handed to the player.
            if(factory != null) {
                player.method_17355(factory);
            }
        }
        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new BundleLoaderBlockEntity(blockPos, blockState);
    }
    /**
     * TOP_SHAPE covers the full 0–16 width from 3 up to 16 in the second coordinate. That leaves a
     * 3-unit gap below, which BOTTOM_SHAPE fills with three 1-high boxes that are 2, 4 and 6 units
     * wide.
     */
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0, 3, 0, 16, 16, 16);
    /**
     * Two slabs: 12 wide at 15–16 and 10 wide at 14–15, giving a two-step recess at the top.
     */
    protected static final class_265 INSIDE_SHAPE = class_259.method_1084(
            class_2248.method_9541(2, 15, 2, 14, 16, 14),
            class_2248.method_9541(3, 14, 3, 13, 15, 13)
    );
    private static final class_265 BOTTOM_SHAPE = class_259.method_17786(
            class_2248.method_9541(7, 0, 7, 9, 1, 9),
            class_2248.method_9541(6, 1, 6, 10, 2, 10),
            class_2248.method_9541(5, 2, 5, 11, 3, 11)
    );
    /**
     * Static fields initialize in textual order, so TOP_SHAPE, BOTTOM_SHAPE and INSIDE_SHAPE must
     * stay declared above this line or they would still be null here.
     */
    private static final class_265 DEFAULT_SHAPE = class_259.method_1072(class_259.method_1072(TOP_SHAPE, BOTTOM_SHAPE, class_247.field_1366), INSIDE_SHAPE, class_247.field_16886);

    @Override
    public class_265 method_9584(class_2680 state, class_1922 level, class_2338 pos) {
        return DEFAULT_SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return DEFAULT_SHAPE;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return DEFAULT_SHAPE;
    }

    @Override
    public boolean method_37403(class_2680 state, class_1922 level, class_2338 pos) {
        return false;
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 neighborState, class_2350 direction) {
        // Returns false only for field_11036 and true for every other direction.
        return !direction.equals(class_2350.field_11036);
    }

    /**
     * Stays null until method_9515 first runs, so updatePowered depends on that call having
     * happened.
     */
    public static class_2746 POWERED;
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The null check creates the property once, so later builders get the same object.
        if(POWERED == null)
            POWERED = class_2746.method_11825("powered");
        builder.method_11667(POWERED);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // A same-block state change, such as POWERED flipping, skips this whole body, so the
        // contents are neither dropped nor passed to super.
        if(!state.method_27852(newState.method_26204())) {
            class_2586 blockEntity = level.method_8321(pos);
            if(blockEntity instanceof BundleLoaderBlockEntity bundleLoader) {
                // Only slot 0 goes into the list, which has field_8037 as its default element.
                class_1264.method_17349(level, pos, class_2371.method_10212(class_1799.field_8037, bundleLoader.method_5438(0)));
            }
            super.method_9536(state, level, pos, newState, moved);
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        // Yields the entity's comparatorOutput, or 0 when the position holds no
        // BundleLoaderBlockEntity.
        class_2586 blockEntity = level.method_8321(pos);
        if(blockEntity instanceof BundleLoaderBlockEntity bundleLoader)
            return bundleLoader.comparatorOutput();
        return 0;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // method_31618 gets both types, so the lambda is wired only when they match, which is why
        // the cast to BundleLoaderBlockEntity is made.
        return method_31618(type, BundleLoaderBlockEntity.TYPE,
                (tickLevel, tickPos, tickState, tickEntity) -> BundleLoaderBlockEntity.tick(tickLevel, tickPos, tickState, (BundleLoaderBlockEntity) tickEntity));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    private void updatePowered(class_1937 level, class_2338 pos, class_2680 state) {
        boolean powered = level.method_8479(pos);
        // The state is written, with flag 4, only when the signal differs from the stored value; a
        // neighbor update that leaves the signal unchanged causes no write.
        if(powered != state.method_11654(POWERED)) {
            level.method_8652(pos, state.method_11657(POWERED, powered), 4);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean notify) {
        // A state whose old block is the same, as when updatePowered rewrites POWERED, skips the
        // recheck.
        if(!oldState.method_27852(state.method_26204()))
            this.updatePowered(level, pos, state);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        // Every neighbor notification rechecks, whichever block or position sent it.
        this.updatePowered(level, pos, state);
    }
}
