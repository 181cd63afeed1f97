// Stand-in for Minecraft's SubmitNodeCollector: records each submitted model part with its pose, light and colour.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<ModelPartSubmit> modelParts = new ArrayList<>();

    public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords,
                                TextureAtlasSprite sprite, int color, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
        modelParts.add(new ModelPartSubmit(part, new Matrix4f(poseStack.last().pose()), renderType, lightCoords, overlayCoords, sprite, color, crumblingOverlay));
    }

    public record ModelPartSubmit(ModelPart part, Matrix4f pose, RenderType renderType, int lightCoords, int overlayCoords,
                                  TextureAtlasSprite sprite, int color, ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
    }
}
