/*
 * Sets up the client side. It binds the nexus block entity to its renderer and registers the orb
 * model layer that the renderer bakes. It also installs a receiver for the build-obstructed
 * payload, which spawns four small red dust particles scattered around each block position listed
 * in the payload.
 */
package xyz.welretro.xbartheory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.util.RandomSource;

import xyz.welretro.xbartheory.blocks.CelestialNexusBlockEntityRenderer;
import xyz.welretro.xbartheory.blocks.XbtBlockEntities;
import xyz.welretro.xbartheory.packet.s2c.play.BuildObstructedS2CPayload;

@Environment(EnvType.CLIENT)
public class XBarTheoryClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRenderers.register(XbtBlockEntities.CELESTIAL_NEXUS, CelestialNexusBlockEntityRenderer::new);
        ModelLayerRegistry.registerModelLayer(CelestialNexusBlockEntityRenderer.ORB_MODEL_LAYER, CelestialNexusBlockEntityRenderer::createOrbModelData);

        ClientPlayNetworking.registerGlobalReceiver(BuildObstructedS2CPayload.TYPE, (payload, context) -> {
            ClientLevel world = context.client().level;
            // With no level loaded there is nowhere to put particles, so the packet is ignored.
            if (world == null) return;
            RandomSource random = world.getRandom();
            payload.positions().forEach(pos -> {
                for (int i = 0; i < 4; i++) {
                    // Positions arrive as packed longs and are decoded with the static BlockPos
                    // getters. triangle(0.5, 0.8) gives an offset between -0.3 and 1.3 that peaks
                    // at the block centre, so block x 10 yields x between 9.7 and 11.3.
                    double x = BlockPos.getX(pos) + random.triangle(0.5, 0.8);
                    double y = BlockPos.getY(pos) + random.triangle(0.5, 0.8);
                    double z = BlockPos.getZ(pos) + random.triangle(0.5, 0.8);
                    // Velocities are centred on zero, within plus or minus 0.1 on each axis.
                    double vx = random.triangle(0, 0.1);
                    double vy = random.triangle(0, 0.1);
                    double vz = random.triangle(0, 0.1);
                    // 0xff0000 is pure red, and 0.5 is the particle scale.
                    world.addParticle(new DustParticleOptions(0xff0000, 0.5f), false, true, x, y, z, vx, vy, vz);
                }
            });
        });
    }
}
