// Stand-in for Fabric API's ModelLayerRegistry: model layer definitions that EntityModelSet bakes.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;

public final class ModelLayerRegistry {
    public static final Map<ModelLayerLocation, TexturedLayerDefinitionProvider> PROVIDERS = new HashMap<>();

    public static void registerModelLayer(ModelLayerLocation layer, TexturedLayerDefinitionProvider provider) {
        PROVIDERS.put(layer, provider);
    }

    public interface TexturedLayerDefinitionProvider {
        net.minecraft.client.model.geom.builders.LayerDefinition createModelData();
    }
}
