package com.pelmelin.trimresonance;

import host.Loader;
import host.Start;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The game's part for a test class (each runs in its own JVM, with the loader's mixins applied):
 * the mod loaded by a loader in a fresh game dir, a server with its overworld, and players.
 */
final class TestGame {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final Path configFile;

    private TestGame(Path configFile) {
        this.configFile = configFile;
    }

    static TestGame start(String loader) throws Exception {
        // The temp dir is made under the working directory and prefixed with the loader name. The
        // property must be set before loading so the mod writes its config there.
        Path gameDir = Files.createTempDirectory(Path.of("").toAbsolutePath(), loader);
        System.setProperty("gameDir", gameDir.toString());
        Loader.load(loader);
        return new TestGame(gameDir.resolve("config/trimresonance.json"));
    }

    /** A player who joined from a client of its own, wearing "material/pattern" pieces (null: nothing). */
    ServerPlayer join(String... pieces) {
        ServerPlayer player = new ServerPlayer(level);
        wear(player, pieces);
        // Armor is put on before the player list takes the player, so the player is already
        // dressed on joining.
        server.getPlayerList().placeNewPlayer(new ClientPacketListener(), player);
        return player;
    }

    static void wear(Player player, String... pieces) {
        for (int i = 0; i < pieces.length; i++) {
            // "gold/sentry" splits into material "gold" and pattern "sentry". Slots past the given
            // pieces are left as they are.
            String[] trim = pieces[i] == null ? null : pieces[i].split("/");
            player.setItemSlot(Start.SLOTS[i], trim == null ? ItemStack.EMPTY : Start.piece(trim[0], trim[1]));
        }
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    static void tick(Minecraft client, int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
        }
    }

    /** Rewrites the config file as an admin would, with a newer modification time. */
    void editConfig(String json) throws Exception {
        FileTime before = Files.getLastModifiedTime(configFile);
        Files.writeString(configFile, json);
        // The time is set 2 s past the old one, so the file reads as newer even when the write
        // lands within the file system's timestamp resolution.
        Files.setLastModifiedTime(configFile, FileTime.fromMillis(before.toMillis() + 2000));
    }
}
