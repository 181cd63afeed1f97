package xyz.welretro.xbartheory.worldgen.tower;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public enum CrumblingMode {
    /** The floor can be any tower interior block. */
    ALL,
    /** The floor can be any tower interior block except air. */
    NO_AIR,
    /** Crumbling blocks are disabled. The floor is always the palette's regular floor block. */
    NONE;

    public BlockState sampleFloorBlock(TowerPlacer.BlockPalette palette, RandomSource random) {
        if (this == NONE) {
            return palette.floor();
        } else {
            // Out of 32 rolls, 1 gives air under ALL or a crumbling floor under NO_AIR, 4 give a
            // crumbling floor, and the other 27 give the regular floor.
            return switch (random.nextInt(32)) {
                case 0 ->
                    this == ALL ? palette.air() : palette.crumblingFloor();
                case 1, 2, 3, 4 -> palette.crumblingFloor();
                default ->
                    palette.floor();
            };
        }
    }

}
