// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener (the game can't be had here): a client's end of its connection, with the payloads it decoded.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPacketListener {
    public final List<CustomPacketPayload> received = new ArrayList<>();
}
