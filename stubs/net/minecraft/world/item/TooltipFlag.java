// Stand-in for Minecraft's TooltipFlag: only the normal one.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {
    };
}
