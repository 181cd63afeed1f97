// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

/**
 * Creates these sound events without registering them, where Minecraft registers each one in its
 * sound event registry.
 */
public final class SoundEvents {
    public static final SoundEvent EMPTY = create("intentionally_empty");
    public static final SoundEvent STONE_BREAK = create("block.stone.break");
    public static final SoundEvent IRON_GOLEM_DAMAGE = create("entity.iron_golem.damage");
    public static final SoundEvent BUBBLE_POP = create("block.bubble_column.bubble_pop");

    private static SoundEvent create(String path) {
        return new SoundEvent(net.minecraft.resources.Identifier.withDefaultNamespace(path));
    }
}
