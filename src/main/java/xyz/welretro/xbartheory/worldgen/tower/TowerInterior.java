/*
 * Base for tower interiors, each picked by a registered type and carrying a config with per-level
 * trial spawner and loot table choices plus a boss level. CODEC reads a "type" id from the
 * interior type registry and delegates the remaining fields to that type's map codec. Subclasses
 * fill the hollow through generateInterior, working in the same buffer the trunk was placed into.
 */
package xyz.welretro.xbartheory.worldgen.tower;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.storage.loot.LootTable;

import xyz.welretro.xbartheory.worldgen.BlockPlacementBuffer;
import xyz.welretro.xbartheory.worldgen.ConfigKeyPair;

public abstract class TowerInterior {
	public record Config(List<Config.Level> levels, Config.Level bossLevel) {
		public record Level(WeightedList<ConfigKeyPair> trialSpawners, WeightedList<ResourceKey<LootTable>> lootTables) {
			public static final Codec<Level> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				WeightedList.nonEmptyCodec(ConfigKeyPair.CODEC).fieldOf("trial_spawners").forGetter(Level::trialSpawners),
				WeightedList.nonEmptyCodec(ResourceKey.codec(Registries.LOOT_TABLE)).fieldOf("loot_tables").forGetter(Level::lootTables)
			).apply(instance, Level::new));

			/**
			 * Both weighted lists and the levels list must be non-empty to decode, so
			 * progressFractionToLevel always has at least one level to return.
			 */
			public static final Codec<List<Level>> LIST_CODEC = ExtraCodecs.nonEmptyList(CODEC.listOf());
		}

		public static final MapCodec<Config> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
			Level.LIST_CODEC.fieldOf("levels").forGetter(Config::levels),
			Level.CODEC.fieldOf("boss_level").forGetter(Config::bossLevel)
		).apply(instance, Config::new));

		/**
		 * @param progress a value in the range [0, 1]
		 * @return the level corresponding to this progress in this tower
		 */
		public int progressFractionToLevel(double progress, RandomSource random) {
			// Counts successes over levels.size() - 1 draws, each succeeding with chance progress,
			// which gives a level from 0 to size - 1. Progress 0 always gives 0, and progress 1
			// always gives the top index because nextDouble stays below 1. With 3 levels and
			// progress 0.5, the result is 0, 1 or 2 with chances 1/4, 1/2 and 1/4.
			int result = 0;
			for (int i = 0; i < levels.size() - 1; ++i) {
				if (random.nextDouble() < progress) {
					result += 1;
				}
			}
			return result;
		}
	}

	public static final Codec<TowerInterior> CODEC = TowerInteriorType.REGISTRY
			.byNameCodec()
			.dispatch("type", TowerInterior::getType, TowerInteriorType::codec);

	protected final TowerInteriorType<?> type;
	protected final Config config;

	protected TowerInterior(TowerInteriorType<?> type, Config config) {
		this.type = type;
		this.config = config;
	}

	public TowerInteriorType<?> getType() {
		return type;
	}

	public Config getConfig() {
		return config;
	}

	public abstract void generateInterior(BlockPlacementBuffer world, BlockPos origin, TowerPlacer.TrunkConfig trunkConfig, TowerPlacer.BlockPalette palette, RandomSource random);
}
