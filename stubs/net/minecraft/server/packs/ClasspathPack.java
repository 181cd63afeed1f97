// Stand-in for Minecraft's pack resources: lists every file under a root folder in each classpath directory and jar.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathPack {
    private ClasspathPack() {
    }

    public static Map<String, URL> list(String root) {
        Map<String, URL> files = new TreeMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ClasspathPack.class.getClassLoader();
        }
        try {
            Enumeration<URL> roots = loader.getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                switch (url.getProtocol()) {
                    case "file" -> listDirectory(Path.of(url.toURI()), files);
                    case "jar" -> listJar(url.openConnection(), root, files);
                    default -> throw new IllegalStateException("Cannot list resources at " + url);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot list classpath resources under " + root, e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Bad classpath location under " + root, e);
        }
        return files;
    }

    private static void listDirectory(Path dir, Map<String, URL> files) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                String relative = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                files.putIfAbsent(relative, file.toUri().toURL());
            }
        }
    }

    private static void listJar(URLConnection connection, String root, Map<String, URL> files) throws IOException {
        JarFile jar = ((JarURLConnection) connection).getJarFile();
        String jarUrl = ((JarURLConnection) connection).getJarFileURL().toString();
        String prefix = root + "/";
        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
            JarEntry entry = entries.nextElement();
            if (!entry.isDirectory() && entry.getName().startsWith(prefix)) {
                files.putIfAbsent(entry.getName().substring(prefix.length()), URI.create("jar:" + jarUrl + "!/" + entry.getName()).toURL());
            }
        }
    }
}
