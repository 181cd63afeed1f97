// Stand-in for Minecraft's CreativeModeTab: only named through the ResourceKeys in CreativeModeTabs; Fabric's events give the contents.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}
