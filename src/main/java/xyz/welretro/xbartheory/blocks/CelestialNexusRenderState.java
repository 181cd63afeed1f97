/*
 * Render state that carries the orb's animation time, in ticks including the partial tick, from
 * extraction to submission.
 */
package xyz.welretro.xbartheory.blocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

@Environment(EnvType.CLIENT)
public class CelestialNexusRenderState extends BlockEntityRenderState {
    public double time;
}
