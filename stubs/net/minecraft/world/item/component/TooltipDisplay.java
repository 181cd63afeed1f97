// Stand-in for Minecraft's TooltipDisplay: whether a stack shows its tooltip.
package net.minecraft.world.item.component;

public record TooltipDisplay(boolean hideTooltip) {
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false);
}
