// Stand-in for Minecraft's BlockState: a shared block plus property values; setValue returns the shared neighbour state.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Property<?>, Map<Comparable<?>, BlockState>> neighbours = new HashMap<>();

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Map.copyOf(values);
    }

    void linkNeighbours(Map<? extends Map<Property<?>, Comparable<?>>, ? extends BlockState> all) {
        this.values.keySet().forEach(property -> {
            Map<Comparable<?>, BlockState> byValue = new HashMap<>();
            for (Comparable<?> value : property.getPossibleValues()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<>(this.values);
                key.put(property, value);
                byValue.put(value, all.get(key));
            }
            this.neighbours.put(property, byValue);
        });
    }

    public Block getBlock() {
        return this.owner;
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!this.hasProperty(property)) throw new IllegalArgumentException("No property " + property + " in " + this);
        return (T) this.values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Comparable<?>, BlockState> byValue = this.neighbours.get(property);
        BlockState next = byValue == null ? null : byValue.get(value);
        if (next == null) throw new IllegalArgumentException("Cannot set " + property + "=" + value + " on " + this);
        return next;
    }

    public <T extends Comparable<T>, V extends T> BlockState trySetValue(Property<T> property, V value) {
        return this.hasProperty(property) ? this.setValue(property, value) : this;
    }

    public boolean is(Block block) {
        return this.owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(tag, this.owner);
    }

    public boolean isAir() {
        return this.owner.isAir;
    }

    public int getLightEmission() {
        return this.owner.lightEmission.applyAsInt(this);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return this.owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.owner.tick(this, level, pos, random);
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return this.owner.getShape(this, level, pos, CollisionContext.empty());
    }

    @Override
    public String toString() {
        return this.owner + (this.values.isEmpty() ? "" : this.values.toString());
    }
}
