// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with big-endian longs, var-ints and var-longs.
package net.minecraft.network;

import java.util.Arrays;
import java.util.Objects;

public class FriendlyByteBuf {
    private byte[] bytes;
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() {
        this(new byte[0]);
    }

    public FriendlyByteBuf(byte[] contents) {
        bytes = contents.clone();
        writerIndex = contents.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOfRange(bytes, readerIndex, writerIndex);
    }

    public void writeByte(int value) {
        if (writerIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, writerIndex * 2 + 16);
        }
        bytes[writerIndex++] = (byte) value;
    }

    public byte readByte() {
        return bytes[Objects.checkIndex(readerIndex++, writerIndex)];
    }

    public void writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) {
            writeByte((int) (value >>> shift));
        }
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | readByte() & 0xFF;
        }
        return value;
    }

    public void writeVarInt(int value) {
        writeVarLong(value & 0xFFFFFFFFL);
    }

    /**
     * There is no length limit here: Minecraft's readVarInt rejects more than five bytes and
     * readVarLong more than ten, while this stub reads until a byte below 0x80.
     */
    public int readVarInt() {
        return (int) readVarLong();
    }

    public void writeVarLong(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            writeByte((int) value & 0x7F | 0x80);
        }
        writeByte((int) value);
    }

    public long readVarLong() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }
}
