// Stand-in for Minecraft's TextureAtlasSprite: a loaded sprite and its size.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.model.sprite.SpriteId;

public record TextureAtlasSprite(SpriteId id, int width, int height) {
}
