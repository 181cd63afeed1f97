/*
 * Tests a Heart of the Skies use on a tower site with four stone blocks in the way. A plain use
 * fails, shows one overlay message and marks each blocking block with four red dust particles on
 * the client, while a sneaking use builds anyway. It also round-trips BuildObstructedS2CPayload
 * through its codec and sends that payload while the client has no level. Each test that reads the
 * shared client level's particle list clears it first.
 */
package xyz.welretro.xbartheory.items;

import static org.junit.jupiter.api.Assertions.*;
import static xyz.welretro.xbartheory.TestWorld.CLICKED;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import xyz.welretro.xbartheory.TestWorld;
import xyz.welretro.xbartheory.blocks.XbtBlocks;
import xyz.welretro.xbartheory.packet.s2c.play.BuildObstructedS2CPayload;

class ObstructedBuildTest {
    /**
     * They are listed unsorted, one of them 100 blocks up, so the first test sorts them to match
     * the particle order.
     */
    private static final List<BlockPos> IN_THE_WAY = List.of(CLICKED.offset(2, 100, -1), CLICKED.offset(1, 1, 1), CLICKED.offset(-2, 5, 0), CLICKED.offset(0, 30, 2));

    private static ServerLevel obstructedSite() {
        ServerLevel level = TestWorld.towerSite();
        IN_THE_WAY.forEach(pos -> level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState()));
        return level;
    }

    @Test
    void obstructionsAreReportedAndMarkedWithRedParticles() {
        ServerLevel level = obstructedSite();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 1);
        ClientLevel client = Minecraft.getInstance().level;
        client.particles.clear();

        // The particles are checked right after this call, so the test expects the obstruction
        // report to reach the client level before useOn returns.
        assertEquals(InteractionResult.FAIL, TestWorld.useOn(level, player, hearts, CLICKED));

        assertEquals(List.of(HeartOfTheSkiesItem.OBSTRUCTED_TEXT.getString()), player.overlayMessages.stream().map(m -> m.getString()).toList());
        // Particles arrive in groups of four per blocking block, ordered by packed
        // BlockPos.asLong, so particle i belongs to sorted.get(i / 4); for example, particles 4 to
        // 7 mark the second position in that order.
        List<BlockPos> sorted = IN_THE_WAY.stream().sorted((a, b) -> Long.compare(a.asLong(), b.asLong())).toList();
        assertEquals(4 * sorted.size(), client.particles.size());
        for (int i = 0; i < client.particles.size(); i++) {
            Level.Particle particle = client.particles.get(i);
            BlockPos pos = sorted.get(i / 4);
            assertEquals(new DustParticleOptions(0xff0000, 0.5f), particle.options());
            assertTrue(within(particle.x(), pos.getX()) && within(particle.y(), pos.getY()) && within(particle.z(), pos.getZ()), particle + " near " + pos);
        }
        // A blocked use changes nothing and keeps the heart.
        assertTrue(level.getBlockState(CLICKED).is(Blocks.STONE_BRICKS));
        assertTrue(level.getBlockState(CLICKED.offset(0, 2, 0)).isAir());
        assertTrue(level.getBlockEntities().isEmpty());
        assertEquals(1, hearts.getCount());
    }

    /**
     * Accepts a particle coordinate within 0.3 of the block's one-block span on that axis, so for
     * block 5 any value from 4.7 to 6.3 passes.
     */
    private static boolean within(double coordinate, int block) {
        return coordinate >= block - 0.3 && coordinate <= block + 1.3;
    }

    @Test
    void sneakingBuildsDespiteTheObstructions() {
        ServerLevel level = obstructedSite();
        ServerPlayer player = new ServerPlayer(level);
        // With the shift key held down, the same obstructed click builds the tower and consumes
        // the heart.
        player.setShiftKeyDown(true);
        ItemStack hearts = new ItemStack(XbtItems.HEART_OF_THE_SKIES, 1);
        assertEquals(InteractionResult.CONSUME, TestWorld.useOn(level, player, hearts, CLICKED));
        assertTrue(level.getBlockState(CLICKED).is(XbtBlocks.CELESTIAL_NEXUS));
        assertTrue(player.overlayMessages.isEmpty());
        assertEquals(0, hearts.getCount());
    }

    @Test
    void payloadCodecRoundTripsSortedPositions() {
        // Empty, single and four-position lists, reaching y -64, y 319 and x and z of ±29,999,000.
        for (long[] positions : List.of(new long[0], new long[] {new BlockPos(-5, -64, 7).asLong()},
                new long[] {new BlockPos(-30, 10, -2).asLong(), new BlockPos(0, 0, 0).asLong(), new BlockPos(1, 319, 2).asLong(), new BlockPos(29_999_000, 5, -29_999_000).asLong()})) {
            LongList list = new LongArrayList(positions);
            list.sort(Long::compare);
            FriendlyByteBuf buf = new FriendlyByteBuf();
            BuildObstructedS2CPayload.PACKET_CODEC.encode(buf, new BuildObstructedS2CPayload(list));
            assertEquals(list, BuildObstructedS2CPayload.PACKET_CODEC.decode(new FriendlyByteBuf(buf.toByteArray())).positions());
        }
    }

    @Test
    void theReceiverDrawsNothingWithoutAClientLevel() {
        ServerLevel level = TestWorld.level();
        Minecraft client = Minecraft.getInstance();
        ClientLevel clientLevel = client.level;
        clientLevel.particles.clear();
        // The level is restored in finally, so later tests still find a client level even if the
        // send throws.
        client.level = null;
        try {
            ServerPlayNetworking.send(new ServerPlayer(level), new BuildObstructedS2CPayload(new LongArrayList(new long[] {CLICKED.asLong()})));
        } finally {
            client.level = clientLevel;
        }
        assertTrue(clientLevel.particles.isEmpty());
    }
}
