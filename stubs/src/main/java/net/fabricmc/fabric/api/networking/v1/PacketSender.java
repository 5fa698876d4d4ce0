// Stand-in for Fabric API's net.fabricmc.fabric.api.networking.v1.PacketSender (the loader can't be had here).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface PacketSender {
    void sendPacket(CustomPacketPayload payload);
}
