// Stand-in for Minecraft's VoxelShape: the filled sixteenths of one block.
package net.minecraft;

import java.util.BitSet;

public final class class_265 {
    final BitSet voxels = new BitSet(4096);
}
