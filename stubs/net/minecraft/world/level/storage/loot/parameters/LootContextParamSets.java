// Stand-in for Minecraft's LootContextParamSets: the parameters a chest roll and a trade need.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

import net.minecraft.util.context.ContextKeySet;

public class LootContextParamSets {
    public static final ContextKeySet CHEST = new ContextKeySet(Set.of(LootContextParams.ORIGIN));
    public static final ContextKeySet VILLAGER_TRADE = new ContextKeySet(Set.of(LootContextParams.ORIGIN));
}
