// Stand-in for Minecraft's SpriteGetter: finds a sprite's PNG at assets/<ns>/textures/<path>.png on the classpath.
package net.minecraft.client.resources.model.sprite;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SpriteGetter {
    public TextureAtlasSprite get(SpriteId sprite) {
        String path = "assets/" + sprite.texture().getNamespace() + "/textures/" + sprite.texture().getPath() + ".png";
        URL url = SpriteGetter.class.getClassLoader().getResource(path);
        // A texture missing from the classpath throws here, while Minecraft's atlas gives its
        // missing-texture sprite instead.
        if (url == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        try {
            var image = ImageIO.read(url);
            return new TextureAtlasSprite(sprite, image.getWidth(), image.getHeight());
        } catch (IOException e) {
            throw new UncheckedIOException(path, e);
        }
    }
}
