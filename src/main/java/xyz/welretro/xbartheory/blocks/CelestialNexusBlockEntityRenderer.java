/*
 * Draws the nexus's floating orb. Each frame, extractRenderState copies the block entity's client
 * tick counter plus the partial tick into the render state. submit then uses that time to bob the
 * orb above the block, spin it on a tilted axis and tint it with a slowly shifting colour, before
 * queueing the single baked cube. The layer built by createOrbModelData must be registered under
 * ORB_MODEL_LAYER before the constructor bakes it.
 */
package xyz.welretro.xbartheory.blocks;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import xyz.welretro.xbartheory.XBarTheory;

@Environment(EnvType.CLIENT)
public class CelestialNexusBlockEntityRenderer implements BlockEntityRenderer<CelestialNexusBlockEntity, CelestialNexusRenderState> {
    public static final SpriteId ORB_TEXTURE = Sheets.BLOCKS_MAPPER.apply(XBarTheory.id("celestial_nexus_orb"));
    public static final ModelLayerLocation ORB_MODEL_LAYER = new ModelLayerLocation(XBarTheory.id("celestial_nexus"), "orb");
    /**
     * sin 45° is about 0.7071, so (SIN_45, 0, SIN_45) is a unit-length diagonal axis between X and
     * Z.
     */
    private static final float SIN_45 = (float)Math.sin(Math.PI / 4.0);

    private final SpriteGetter sprites;
    private final ModelPart orb;

    public CelestialNexusBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.sprites = context.sprites();
        EntityModelSet models = context.entityModelSet();
        this.orb = models.bakeLayer(ORB_MODEL_LAYER);
    }

    @Override
    public CelestialNexusRenderState createRenderState() {
        return new CelestialNexusRenderState();
    }

    @Override
    public void extractRenderState(CelestialNexusBlockEntity nexus, CelestialNexusRenderState state, float tickProgress, Vec3 cameraPos, @Nullable ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        BlockEntityRenderer.super.extractRenderState(nexus, state, tickProgress, cameraPos, crumblingOverlay);
        // Adding the partial tick keeps the motion smooth between ticks. For example, 120 ticks at
        // 0.25 progress gives a time of 120.25.
        state.time = nexus.ticks + tickProgress;
    }

    @Override
    public void submit(CelestialNexusRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState) {
        matrices.pushPose();
        // Centres the orb horizontally, and sets its height from getYOffset.
        matrices.translate(0.5f, getYOffset(state.time), 0.5f);
        // The yaw in degrees is time mod 360, one degree per tick, so the orb makes a full turn
        // every 360 ticks. It is then tilted by a constant 60 degrees about the diagonal axis.
        matrices.mulPose(Axis.YP.rotationDegrees((float)(state.time % 360f)).rotateAxis((float) Math.PI / 3f, SIN_45, 0.0f, SIN_45));
        // The colour from getColor tints the whole orb, and breakProgress passes along any
        // block-breaking overlay.
        queue.submitModelPart(this.orb, matrices, ORB_TEXTURE.renderType(RenderTypes::entitySolid), state.lightCoords, OverlayTexture.NO_OVERLAY, this.sprites.get(ORB_TEXTURE), getColor(state.time), state.breakProgress);
        // Restores the pose stack so the transforms don't leak into later rendering.
        matrices.popPose();
    }

    private static int getColor(double time) {
        // y swings between 0 and 1 with a period of 2π/0.05, about 126 ticks, so the hue sweeps
        // between 0.1 and 0.55, roughly orange through green to cyan.
        float y = (float)Math.sin(time * 0.05) / 2 + 1 / 2f;
        float hue = 0.1f + 0.45f * y;
        // Saturation drifts between 0.55 and 0.85 over a 2000-tick period.
        float saturation = (float)Math.sin(time * (Mth.PI / 1000f)) * 0.15f + 0.7f;
        return Mth.hsvToArgb(hue, saturation, 1f, 255);
    }

    private static float getYOffset(double time) {
        // y swings between 0 and 1 with a period of about 31 ticks.
        float y = 0.5f + Mth.sin(time * 0.2) / 2f;
        // y*y + y maps that range to 0 to 2, and 0.4 scales it to 0 to 0.8. Because the curve is
        // convex, the orb stays lower for longer than a plain sine would. For example, a y of 0.5
        // becomes 0.3, not the midpoint 0.4.
        y = (y * y + y) * 0.4f;
        // The final height runs from 1.3 to 1.86 blocks above the block's base.
        return y * 0.7f + 1.3f;
    }

    public static LayerDefinition createOrbModelData() {
        MeshDefinition modelData = new MeshDefinition();
        PartDefinition modelPartData = modelData.getRoot();
        // An 8-pixel cube centred on the part's origin, so the translate in submit places the
        // orb's centre.
        modelPartData.addOrReplaceChild("orb", CubeListBuilder.create().texOffs(0, 0).addBox(-4f, -4f, -4f, 8f, 8f, 8f), PartPose.ZERO);
        // A 32 by 16 texture fits the unfolded faces of an 8-pixel cube.
        return LayerDefinition.create(modelData, 32, 16);
    }
}
