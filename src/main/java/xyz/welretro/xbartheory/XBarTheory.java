/*
 * Runs the mod's shared startup. It loads the config class first, then sets up custom registries,
 * items, blocks and loot tables in that order. Last, it registers the clientbound build-obstructed
 * payload with its codec, which the client receiver in XBarTheoryClient relies on. The id helper
 * puts any path under the mod's namespace.
 */
package xyz.welretro.xbartheory;

import eu.midnightdust.lib.config.MidnightConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.items.XbtItems;
import xyz.welretro.xbartheory.packet.s2c.play.BuildObstructedS2CPayload;
import xyz.welretro.xbartheory.worldgen.XbtLootTables;

public class XBarTheory implements ModInitializer {
    public static final String MOD_ID = "x-bar-theory";

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        MidnightConfig.init(MOD_ID, XbtConfig.class);

        XbtRegistries.initialize();
        XbtItems.initialize();
        XbtBlocks.initialize();
        XbtLootTables.initialize();

        // The payload type and codec are registered for the play phase in the clientbound
        // direction only, so this payload is only sent from server to client.
        PayloadTypeRegistry.clientboundPlay().register(BuildObstructedS2CPayload.TYPE, BuildObstructedS2CPayload.PACKET_CODEC);
    }
}
