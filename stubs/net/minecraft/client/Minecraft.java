// Stand-in for Minecraft's Minecraft: the client with its level, block entity renderers, client tick and frame.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    @Nullable
    private static Minecraft instance;

    @Nullable
    public ClientLevel level;
    public final CameraRenderState camera = new CameraRenderState();
    private Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers = Map.of();

    public Minecraft(@Nullable ClientLevel level) {
        this.level = level;
        instance = this;
    }

    public static Minecraft getInstance() {
        if (instance == null) {
            throw new IllegalStateException("The client has not been started");
        }
        return instance;
    }

    public void loadRenderers() {
        EntityModelSet models = new EntityModelSet(ModelLayerRegistry.createRoots());
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(models, new SpriteGetter()));
    }

    public void tick() {
        if (level != null) {
            level.tickBlockEntities();
        }
    }

    public SubmitNodeCollector renderFrame(float partialTick) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        if (level == null) {
            return collector;
        }
        for (BlockEntity blockEntity : new ArrayList<>(level.getBlockEntities())) {
            BlockEntityRenderer<?, ?> renderer = renderers.get(blockEntity.getType());
            if (renderer != null) {
                render(renderer, blockEntity, partialTick, collector);
            }
        }
        return collector;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity, S extends BlockEntityRenderState> void render(BlockEntityRenderer<T, S> renderer, BlockEntity blockEntity,
                                                                                  float partialTick, SubmitNodeCollector collector) {
        S state = renderer.createRenderState();
        renderer.extractRenderState((T) blockEntity, state, partialTick, camera.pos, null);
        PoseStack poseStack = new PoseStack();
        BlockPos pos = state.blockPos;
        poseStack.translate((float) (pos.getX() - camera.pos.x), (float) (pos.getY() - camera.pos.y), (float) (pos.getZ() - camera.pos.z));
        renderer.submit(state, poseStack, collector, camera);
    }
}
