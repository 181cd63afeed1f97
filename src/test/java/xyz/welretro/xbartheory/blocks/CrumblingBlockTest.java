/*
 * Drives the crumbling smooth stone by calling stepOn directly and ticking the level. A step
 * cracks the stone and locks it, a landing cracks it even while locked, and one step past the last
 * crack turns it into restitution smooth stone. That stone restores to the default crumbling
 * state, but only once no entity stands inside the block. Each test starts from a fresh level with
 * the stone at POS and a walker standing on it without a fall.
 */
package xyz.welretro.xbartheory.blocks;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.TestWorld;

class CrumblingBlockTest {
    private static final BlockPos POS = new BlockPos(5, 70, 5);
    private ServerLevel level;
    private Entity walker;

    @BeforeEach
    void setUp() {
        level = TestWorld.level();
        level.setBlockAndUpdate(POS, XbtBlocks.CRUMBLING_SMOOTH_STONE.defaultBlockState());
        // The walker is only handed to stepOn and is never added to the level, unlike the entity
        // in restoringWaitsWhileAnEntityStandsInTheBlock.
        walker = new Entity(level);
        standOn(walker, 0);
    }

    /** Puts the entity on top of the block, having dropped the given height since the last tick. */
    private static void standOn(Entity entity, double drop) {
        entity.setPos(POS.getX() + 0.5, POS.getY() + 1 + drop, POS.getZ() + 0.5);
        // setOldPos records the raised position as the previous one, and the entity is then moved
        // onto the top face, so the block sees a fall of drop; with a drop of 0 the old and new
        // positions match.
        entity.setOldPos();
        entity.setPos(POS.getX() + 0.5, POS.getY() + 1, POS.getZ() + 0.5);
    }

    private BlockState step() {
        BlockState state = level.getBlockState(POS);
        // Calls stepOn by hand and returns the state afterwards, so each call counts as exactly
        // one step.
        state.getBlock().stepOn(level, POS, state, walker);
        return level.getBlockState(POS);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void stepsCrackTheStoneUntilItGivesWayAndComesBack() {
        // Each step raises BREAKAGE by one and sets LOCKED; the 50 ticks between steps let the
        // lock clear, so the next plain step cracks again.
        for (int breakage = 1; breakage <= CrumblingBlock.MAX_PROGRESS; breakage++) {
            BlockState cracked = step();
            assertEquals(breakage, cracked.getValue(CrumblingBlock.BREAKAGE));
            assertTrue(cracked.getValue(CrumblingBlock.LOCKED));
            tick(50);
        }
        // One step past MAX_PROGRESS replaces the block with restitution stone; the iron golem
        // damage sound is the last one played, and the destroy effect and stone break sound counts
        // are checked here.
        assertTrue(step().is(XbtBlocks.RESTITUTION_SMOOTH_STONE));
        assertEquals(SoundEvents.IRON_GOLEM_DAMAGE, level.sounds.getLast().sound());
        assertEquals(4, level.destroyEffects.size());
        assertEquals(3, level.sounds.stream().filter(s -> s.sound() == SoundEvents.STONE_BREAK).count());

        // After 600 ticks the block is back to its default state, with every property reset, and a
        // bubble pop is the last sound.
        tick(600);
        assertEquals(XbtBlocks.CRUMBLING_SMOOTH_STONE.defaultBlockState(), level.getBlockState(POS));
        assertEquals(SoundEvents.BUBBLE_POP, level.sounds.getLast().sound());
    }

    @Test
    void aLockedBlockCracksOnlyOnALandingAndUnlocksWithin20To50Ticks() {
        step();
        // A second step without a fall leaves BREAKAGE at 1 while the block is locked; the 0.5
        // drop below counts as a landing and cracks it to 2 anyway.
        assertEquals(1, step().getValue(CrumblingBlock.BREAKAGE));
        standOn(walker, 0.5);
        assertEquals(2, step().getValue(CrumblingBlock.BREAKAGE));
        standOn(walker, 0);
        // The lock still holds after 19 ticks and is gone once 50 ticks have passed in all.
        tick(19);
        assertTrue(level.getBlockState(POS).getValue(CrumblingBlock.LOCKED));
        tick(31);
        assertFalse(level.getBlockState(POS).getValue(CrumblingBlock.LOCKED));
    }

    @Test
    void sneakingNeverCracksTheStone() {
        walker.setShiftKeyDown(true);
        standOn(walker, 0.5);
        assertEquals(XbtBlocks.CRUMBLING_SMOOTH_STONE.defaultBlockState(), step());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void restoringWaitsWhileAnEntityStandsInTheBlock() {
        // MAX_PROGRESS + 1 steps, each with a drop, break the block, since landings crack it even
        // while it is locked.
        for (int i = 0; i <= CrumblingBlock.MAX_PROGRESS; i++) {
            standOn(walker, 0.5);
            step();
        }
        Entity inside = new Entity(level);
        // The entity's position is at the block's own y, so it stands inside the broken block, and
        // 700 ticks pass without a restore.
        inside.setPos(POS.getX() + 0.5, POS.getY(), POS.getZ() + 0.5);
        level.addFreshEntity(inside);
        tick(700);
        assertTrue(level.getBlockState(POS).is(XbtBlocks.RESTITUTION_SMOOTH_STONE));

        // Once the entity is moved up onto the block, the restore happens within 10 ticks.
        inside.setPos(POS.getX() + 0.5, POS.getY() + 1, POS.getZ() + 0.5);
        tick(10);
        assertTrue(level.getBlockState(POS).is(XbtBlocks.CRUMBLING_SMOOTH_STONE));
    }
}
