// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent EMPTY = create("intentionally_empty");
    public static final SoundEvent STONE_BREAK = create("block.stone.break");
    public static final SoundEvent IRON_GOLEM_DAMAGE = create("entity.iron_golem.damage");
    public static final SoundEvent BUBBLE_POP = create("block.bubble_column.bubble_pop");

    private SoundEvents() {
    }

    private static SoundEvent create(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
