package xyz.welretro.xbartheory.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface TowerGenerator {
    int requiredHeight();

    /**
     * skipObstructionChecks builds without first looking for blocking positions.
     */
    GenerateResult generate(Level level, BlockPos base, boolean skipObstructionChecks);
}
