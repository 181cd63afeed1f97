// Stand-in for Minecraft's Sheets: maps texture names to sprites of the block atlas.
package net.minecraft.client.renderer;

import java.util.function.Function;

import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

public class Sheets {
    public static final Identifier BLOCKS_ATLAS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    public static final Function<Identifier, SpriteId> BLOCKS_MAPPER =
            id -> new SpriteId(BLOCKS_ATLAS, Identifier.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
}
