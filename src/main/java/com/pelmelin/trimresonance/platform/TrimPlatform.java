/*
 * Hides loader-specific services: the config directory and how a config sync packet is sent to one
 * player.
 */
package com.pelmelin.trimresonance.platform;

import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;

public interface TrimPlatform {
    Path getConfigDir();

    void sendConfigSync(ServerPlayer player, ConfigSyncPayload payload);
}
