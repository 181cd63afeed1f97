// Stand-in for Minecraft's PotionContents: a potion's base potion id, custom colour, custom effects and custom name.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Identifier> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects, Optional<String> customName) {
}
