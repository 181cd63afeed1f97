// Stand-in for Minecraft's CollisionContext: who is asking for a shape; empty() means no entity.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record CollisionContext(@Nullable Entity entity) {
    private static final CollisionContext EMPTY = new CollisionContext(null);

    public static CollisionContext empty() {
        return EMPTY;
    }
}
