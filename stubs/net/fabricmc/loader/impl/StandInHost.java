// Stand-in for Fabric Loader's start: boots the host once per JVM and runs the mod's entry points from fabric.mod.json.
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.packs.DataPackLoader;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class StandInHost {
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        Bootstrap.bootStrap();
        new Minecraft(new ClientLevel(0L));
        try (Reader reader = new InputStreamReader(StandInHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            // If the "main" or "client" list is missing, the loop fails and ends in the
            // IllegalStateException below, while Fabric Loader treats a missing list as having no
            // entry points.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the entry points of fabric.mod.json", e);
        }
        Minecraft.getInstance().loadRenderers();
        DataPackLoader.load();
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entry must be a plain class name with a no-argument constructor, while Fabric
        // Loader also accepts entries given as objects with an adapter.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabContents() {
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> contents = new LinkedHashMap<>();
        CreativeModeTabEvents.EVENTS.forEach((tab, event) -> {
            FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
            event.invoker().modifyOutput(output);
            contents.put(tab, output.stacks);
        });
        return contents;
    }
}
