/*
 * Server-to-client payload carrying packed block positions where a build is obstructed. Its list
 * codec writes a count, then the first position as a full long, then each later position as a
 * variable-length delta from the one before it, which keeps sorted, clustered positions short on
 * the wire. Decoding sums the deltas back in the same order to rebuild the list.
 */
package xyz.welretro.xbartheory.packet.s2c.play;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import xyz.welretro.xbartheory.XBarTheory;

public record BuildObstructedS2CPayload(LongList positions) implements CustomPacketPayload {
    public static final Identifier ID = XBarTheory.id("build_obstructed");
    public static final CustomPacketPayload.Type<BuildObstructedS2CPayload> TYPE = new CustomPacketPayload.Type<>(ID);

    // Encodes the first position in full, then each following one as a delta from its predecessor
    private static final StreamCodec<FriendlyByteBuf, LongList> POS_LIST_ASSUMING_SORTED_PACKET_CODEC = new StreamCodec<>() {
        @Override
        public LongList decode(FriendlyByteBuf buf) {
            int size = buf.readVarInt();
            LongList positions = new LongArrayList(size);
            // An empty list is sent as just the zero count, with no first long.
            if (size > 0) {
                // Only the first position is absolute, so it is read as a fixed 8-byte long; all
                // later ones are relative.
                long curr = buf.readLong();
                positions.add(curr);
                for (int i = 1; i < size; i++) {
                    long diff = buf.readVarLong();
                    // Example: a stored 100 followed by deltas 1 and 4 decodes to 100, 101, 105.
                    curr += diff;
                    positions.add(curr);
                }
            }
            return positions;
        }

        @Override
        public void encode(FriendlyByteBuf buf, LongList positions) {
            int size = positions.size();
            buf.writeVarInt(size);
            if (size > 0) {
                long last = positions.getLong(0);
                buf.writeLong(last);
                for (int i = 1; i < size; i++) {
                    long curr = positions.getLong(i);
                    // Positions must be in ascending order, as getObstructions in
                    // BlockPlacementBuffer returns them, so each delta is non-negative.
                    assert curr >= last;
                    buf.writeVarLong(curr - last);
                    last = curr;
                }
            }
        }
    };

    /**
     * Adapts the list codec to the record: decoding wraps the list in a new payload, and encoding
     * reads it back through positions().
     */
    public static final StreamCodec<FriendlyByteBuf, BuildObstructedS2CPayload> PACKET_CODEC = POS_LIST_ASSUMING_SORTED_PACKET_CODEC.map(BuildObstructedS2CPayload::new, BuildObstructedS2CPayload::positions);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
