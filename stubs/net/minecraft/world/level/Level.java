// Stand-in for Minecraft's Level: blocks, block entities, entities, game time, block ticks and recorded effects.
package net.minecraft.world.level;

import java.util.*;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter {
    public record Sound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
    public record DestroyEffect(BlockPos pos, BlockState state) {}
    public record Particle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow,
                           double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}
    protected record ScheduledTick(BlockPos pos, Block block, long triggerTick) {}

    public final List<Sound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<DestroyEffect> destroyEffects = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final Long2ObjectOpenHashMap<BlockState> states = new Long2ObjectOpenHashMap<>();
    private final Long2ObjectLinkedOpenHashMap<BlockEntity> blockEntities = new Long2ObjectLinkedOpenHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DimensionType dimensionType = new DimensionType(-64, 384);
    private final RandomSource random;
    private final boolean clientSide;
    protected long gameTime;

    protected Level(long seed, boolean clientSide) {
        this.random = RandomSource.create(seed);
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.ROOT;
    }

    public long getGameTime() {
        return gameTime;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public int getMaxY() {
        return dimensionType.minY() + dimensionType.height() - 1;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Any unset position reads as air, even above or below the build limits, where the game
        // returns void air instead.
        return states.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState());
    }

    /**
     * Only stores the state and keeps the block entity in step, with no neighbour updates, light
     * changes or client notifications, unlike the game's version.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        BlockState old = getBlockState(pos);
        if (pos.getY() < dimensionType.minY() || pos.getY() > getMaxY() || old == state) return false;
        long key = pos.asLong();
        if (state.isAir()) states.remove(key);
        else states.put(key, state);
        BlockEntity entity = blockEntities.get(key);
        if (!(state.getBlock() instanceof BaseEntityBlock entityBlock)) {
            blockEntities.remove(key);
        } else if (entity == null || old.getBlock() != state.getBlock()) {
            BlockEntity created = entityBlock.newBlockEntity(pos.immutable(), state);
            created.setLevel(this);
            blockEntities.put(key, created);
        } else {
            entity.setBlockState(state);
        }
        return true;
    }

    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos.asLong());
    }

    public Collection<BlockEntity> getBlockEntities() {
        return blockEntities.values();
    }

    public void setBlockEntity(BlockEntity entity) {
        if (!entity.getType().isValid(getBlockState(entity.getBlockPos()))) return;
        entity.setLevel(this);
        blockEntities.put(entity.getBlockPos().asLong(), entity);
    }

    // False outside the world border at ±29,999,984.
    public boolean mayInteract(@Nullable Entity entity, BlockPos pos) {
        return Math.max(Math.abs(pos.getX() + 0.5), Math.abs(pos.getZ() + 0.5)) < 29_999_984;
    }

    /**
     * Always returns true and lets the same entity be added twice, while the game's server level
     * can refuse an entity, for example one whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Every other entity counts as an obstruction, while the game skips removed entities and those
     * that do not block building.
     */
    public boolean isUnobstructed(@Nullable Entity except, VoxelShape shape) {
        return entities.stream().noneMatch(entity -> entity != except
                && shape.boxes().stream().anyMatch(box -> box.intersects(entity.getBoundingBox())));
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.immutable();
        if (scheduledTicks.stream().noneMatch(tick -> tick.pos().equals(at) && tick.block() == block)) {
            scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay));
        }
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(type, pos.immutable(), data));
    }

    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) {
        sounds.add(new Sound(entity, pos.immutable(), sound, source));
    }

    public void addDestroyBlockEffect(BlockPos pos, BlockState state) {
        destroyEffects.add(new DestroyEffect(pos.immutable(), state));
    }

    public void addParticle(ParticleOptions options, boolean overrideLimiter, boolean alwaysShow,
                            double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(options, overrideLimiter, alwaysShow, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(entity.getBlockPos());
            if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
                BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) entity.getType());
                if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
            }
        }
    }
}
