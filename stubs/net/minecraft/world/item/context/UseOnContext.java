// Stand-in for Minecraft's UseOnContext: a player using a stack on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public record UseOnContext(Level getLevel, @Nullable Player getPlayer, ItemStack getItemInHand, BlockHitResult hitResult) {
    public BlockPos getClickedPos() {
        return hitResult.getBlockPos();
    }
}
