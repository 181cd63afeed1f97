// Stand-in for Minecraft's SpriteGetter: finds a sprite's PNG at assets/<ns>/textures/<path>.png on the classpath.
package net.minecraft.client.resources.model.sprite;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public class SpriteGetter {
    public TextureAtlasSprite get(SpriteId sprite) {
        Identifier texture = sprite.texture();
        String path = "assets/" + texture.getNamespace() + "/textures/" + texture.getPath() + ".png";
        URL url = SpriteGetter.class.getClassLoader().getResource(path);
        if (url == null) {
            throw new IllegalStateException("Missing texture " + path + " for sprite " + texture);
        }
        try (InputStream in = url.openStream()) {
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IllegalStateException("Texture " + path + " is not a readable PNG");
            }
            return new TextureAtlasSprite(sprite, url, image.getWidth(), image.getHeight());
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read texture " + path, e);
        }
    }
}
