// Stand-in for Minecraft's EntityModelSet: bakes the model layers registered through ModelLayerRegistry.
package net.minecraft.client.model.geom;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation layer) {
        return ModelLayerRegistry.PROVIDERS.get(layer).createModelData().bakeRoot();
    }
}
