// Stand-in for Fabric Loader's start: boots the host once per JVM and runs the mods' entry points from fabric.mod.json.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.Bootstrap;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.DataPackLoader;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class StandInHost {
    private static boolean booted;

    private StandInHost() {
    }

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        Bootstrap.bootStrap();
        List<String> main = new ArrayList<>();
        List<String> client = new ArrayList<>();
        try {
            for (URL url : Collections.list(StandInHost.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
                    addEntrypoints(entrypoints, "main", main);
                    addEntrypoints(entrypoints, "client", client);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        new Minecraft(new ClientLevel(0L));
        for (String name : main) {
            create(name, ModInitializer.class).onInitialize();
        }
        for (String name : client) {
            create(name, ClientModInitializer.class).onInitializeClient();
        }
        Minecraft.getInstance().loadRenderers();
        DataPackLoader.load();
    }

    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabContents() {
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> contents = new LinkedHashMap<>();
        CreativeModeTabEvents.tabs().forEach(tab -> contents.put(tab, CreativeModeTabEvents.contents(tab)));
        return contents;
    }

    private static void addEntrypoints(JsonObject entrypoints, String kind, List<String> into) {
        if (entrypoints.has(kind)) {
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                into.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
        }
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            Class<?> entrypoint = Class.forName(className, true, StandInHost.class.getClassLoader());
            return type.cast(entrypoint.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create entry point " + className + " as " + type.getSimpleName(), e);
        }
    }
}
