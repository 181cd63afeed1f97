// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload to bytes and delivers them to the client side.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        Identifier id = payload.type().id();
        PayloadTypeRegistry.Entry<?> entry = PayloadTypeRegistry.clientboundPlay().get(id);
        if (entry == null) {
            throw new IllegalArgumentException("Cannot send packet " + id + ": its payload type is not registered");
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeUtf(id.toString());
        entry.encode(buf, payload);
        ClientPlayNetworking.receive(buf.toByteArray());
    }
}
