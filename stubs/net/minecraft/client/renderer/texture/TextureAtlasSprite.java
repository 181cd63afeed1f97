// Stand-in for Minecraft's TextureAtlasSprite: a loaded sprite, its source file and size.
package net.minecraft.client.renderer.texture;

import java.net.URL;

import net.minecraft.client.resources.model.sprite.SpriteId;

public record TextureAtlasSprite(SpriteId id, URL source, int width, int height) {
}
