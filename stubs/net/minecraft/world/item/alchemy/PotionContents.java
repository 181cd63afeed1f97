// Stand-in for Minecraft's PotionContents: a potion's base id, colour, effects and name.
package net.minecraft.world.item.alchemy;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Identifier> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects, Optional<String> customName) {
}
