// Stand-in for Fabric API's PayloadTypeRegistry: the stream codec of each clientbound payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND_PLAY = new PayloadTypeRegistry();
    private final Map<Identifier, StreamCodec<FriendlyByteBuf, CustomPacketPayload>> codecs = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() {
        return CLIENTBOUND_PLAY;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec) {
        // Registering the same id again silently replaces the codec here, while Fabric API's
        // registry throws on a type that is already registered.
        codecs.put(type.id(), (StreamCodec<FriendlyByteBuf, CustomPacketPayload>) (StreamCodec<?, ?>) codec);
    }

    public StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec(Identifier id) {
        StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered");
        }
        return codec;
    }
}
