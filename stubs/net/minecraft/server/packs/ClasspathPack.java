// Stand-in for Minecraft's pack resources: lists every file under a root folder in each classpath directory.
package net.minecraft.server.packs;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class ClasspathPack {
    public static Map<String, URL> list(String root) {
        Map<String, URL> files = new TreeMap<>();
        try {
            for (URL url : Collections.list(ClasspathPack.class.getClassLoader().getResources(root))) {
                Path dir = Path.of(url.toURI());
                try (Stream<Path> walk = Files.walk(dir)) {
                    for (Path file : walk.filter(Files::isRegularFile).toList()) {
                        files.putIfAbsent(dir.relativize(file).toString().replace(File.separatorChar, '/'), file.toUri().toURL());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list classpath resources under " + root, e);
        }
        return files;
    }
}
