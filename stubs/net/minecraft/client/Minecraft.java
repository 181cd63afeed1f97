// Stand-in for Minecraft's Minecraft: the client with its level, block entity renderers, client tick and frame.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel level;
    public final CameraRenderState camera = new CameraRenderState();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<BlockEntity, BlockEntityRenderState>> renderers = new HashMap<>();

    public Minecraft(ClientLevel level) {
        this.level = level;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void loadRenderers() {
        var context = new BlockEntityRendererProvider.Context(new EntityModelSet(), new SpriteGetter());
        // Renderers are built once, from the providers registered by then, while Minecraft
        // rebuilds them whenever resources reload.
        BlockEntityRenderers.PROVIDERS.forEach((type, provider) ->
                renderers.put(type, (BlockEntityRenderer<BlockEntity, BlockEntityRenderState>) provider.create(context)));
    }

    public void tick() {
        if (level != null) {
            level.tickBlockEntities();
        }
    }

    public SubmitNodeCollector renderFrame(float partialTick) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        if (level != null) {
            for (BlockEntity blockEntity : level.getBlockEntities()) {
                var renderer = renderers.get(blockEntity.getType());
                if (renderer != null) {
                    var state = renderer.createRenderState();
                    // Break progress is always null here, so no crumbling overlay reaches any
                    // renderer, while the game passes the progress of a block being mined.
                    renderer.extractRenderState(blockEntity, state, partialTick, camera.pos, null);
                    PoseStack poseStack = new PoseStack();
                    // The camera stays at the origin, so each pose starts at the block's own position.
                    poseStack.translate(state.blockPos.getX(), state.blockPos.getY(), state.blockPos.getZ());
                    renderer.submit(state, poseStack, collector, camera);
                }
            }
        }
        return collector;
    }
}
