// Stand-in for Minecraft's RandomizableContainerBlockEntity: keeps the loot table and seed to fill from.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no items and never fills from the loot table, unlike the game's class.
 */
public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected @Nullable ResourceKey<LootTable> lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void setLootTable(@Nullable ResourceKey<LootTable> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public @Nullable ResourceKey<LootTable> getLootTable() {
        return lootTable;
    }
}
