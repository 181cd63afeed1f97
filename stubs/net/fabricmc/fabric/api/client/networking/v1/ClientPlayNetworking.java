// Stand-in for Fabric API's ClientPlayNetworking: decodes received bytes and calls the receiver of their payload type.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void receive(byte[] bytes) {
        FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
        Identifier id = Identifier.parse(buf.readUtf());
        PayloadTypeRegistry.Entry<?> entry = PayloadTypeRegistry.clientboundPlay().get(id);
        if (entry == null) {
            throw new IllegalStateException("Received packet " + id + " of an unregistered payload type");
        }
        deliver(entry, buf);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadTypeRegistry.Entry<T> entry, FriendlyByteBuf buf) {
        T payload = entry.codec().decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Packet " + entry.type().id() + " left " + buf.readableBytes() + " bytes unread");
        }
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(entry.type().id());
        if (handler != null) {
            handler.receive(payload, new Context(Minecraft.getInstance()));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }
}
