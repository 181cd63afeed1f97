/*
 * Helpers shared by the tests. level() boots and returns a new ServerLevel with seed 7 on every
 * call. towerSite() builds the floor that a Heart use is tried on, and hit and useOn build a click
 * on the top face at a block's centre.
 */
package xyz.welretro.xbartheory;

import net.fabricmc.loader.impl.StandInHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Boots the stand-in host once and builds the worlds the tests play in. */
public final class TestWorld {
    /**
     * Start uses the same position, so a tower built here has 40 blocks of floor on every side.
     */
    public static final BlockPos CLICKED = new BlockPos(1000, 64, 1000);

    public static ServerLevel level() {
        StandInHost.boot();
        // Each call makes a new level, so blocks placed in one test's level do not carry into
        // another's.
        return new ServerLevel(7L);
    }

    /** A ground of grass blocks under CLICKED, with stone bricks on CLICKED. */
    public static ServerLevel towerSite() {
        ServerLevel level = level();
        // dx and dz each run from -40 to 40, giving an 81 by 81 floor one block below CLICKED.
        for (int dx = -40; dx <= 40; dx++) {
            for (int dz = -40; dz <= 40; dz++) {
                level.setBlockAndUpdate(CLICKED.offset(dx, -1, dz), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        }
        level.setBlockAndUpdate(CLICKED, Blocks.STONE_BRICKS.defaultBlockState());
        return level;
    }

    public static BlockHitResult hit(BlockPos pos) {
        // The final false marks the hit as not inside the block.
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    public static InteractionResult useOn(Level level, Player player, ItemStack stack, BlockPos pos) {
        return stack.useOn(new UseOnContext(level, player, stack, hit(pos)));
    }
}
