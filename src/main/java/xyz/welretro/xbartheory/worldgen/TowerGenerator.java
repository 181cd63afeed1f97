package xyz.welretro.xbartheory.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface TowerGenerator {
    int requiredHeight();

    /**
     * checkObstructions selects whether blocking positions are looked for before building.
     */
    GenerateResult generate(Level level, BlockPos base, boolean checkObstructions);
}
