/*
 * Checks the config file the mod writes and reloads, and how the server's config reaches connected
 * clients, all under the Fabric loader. The file is captured right after startup. Each test then
 * rewrites it to the defaults and ticks, so every test begins from the same loaded config. Edits
 * go through editConfig, which also sets a newer modification time, and a reload is expected
 * within 20 ticks of the server or, in singleplayer, of the client. Clients keep every packet they
 * receive, and the last one is read as the sync payload.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config file, its reload, and its sync to clients, under Fabric. */
class ConfigSyncTest {
    /**
     * Pretty printing with HTML escaping off; the first-start check expects the written file to
     * equal this exact text.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
    private static TestGame game;
    private static Minecraft client;
    private static String firstStartFile;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("fabric");
        // Read before any test rewrites the file, so it holds what the mod wrote at startup.
        firstStartFile = Files.readString(game.configFile);
        client = Minecraft.getInstance();
    }

    @BeforeEach
    void defaultFile() throws Exception {
        game.editConfig(GSON.toJson(new TrimConfig()));
        // Twenty server ticks let the reload pick up the restored default file.
        game.tick(20);
    }

    private static double goldDamage(TrimConfig config) {
        return config.materials.gold.damagePerPiece;
    }

    private static String lastJson(ClientPacketListener connection) {
        List<CustomPacketPayload> received = connection.received;
        // The most recent packet is cast to the config payload, so if anything else arrived last
        // the cast throws.
        return ((ConfigSyncPayload) received.get(received.size() - 1)).json();
    }

    @Test
    void theFirstStartWritesTheDefaultConfig() {
        assertEquals(GSON.toJson(new TrimConfig()), firstStartFile);
    }

    @Test
    void brokenJsonIsKeptAndTheDefaultsStayInEffect() throws Exception {
        // The JSON stops before its closing braces, so it cannot be parsed.
        game.editConfig("{ \"materials\": { \"gold\": { \"damagePerPiece\": 3.0 ");
        game.tick(20);
        // The unparsable file is left exactly as written, and the gold value stays at its default
        // of 1.0.
        assertEquals("{ \"materials\": { \"gold\": { \"damagePerPiece\": 3.0 ", Files.readString(game.configFile));
        assertEquals(1.0, goldDamage(ConfigManager.getConfig()));
    }

    @Test
    void aSectionGivenAsNullIsFilled() throws Exception {
        // The null general and gold sections are expected to be filled with defaults while the
        // given iron value is kept, and the file to be rewritten as the completed config.
        game.editConfig("{ \"general\": null, \"materials\": { \"gold\": null, \"iron\": { \"miningPerPiece\": 2.0 } } }");
        game.tick(20);
        TrimConfig config = ConfigManager.getConfig();
        assertTrue(config.general.masterEnable);
        assertEquals(1.0, goldDamage(config));
        assertEquals(2.0, config.materials.iron.miningPerPiece);
        assertEquals(GSON.toJson(config), Files.readString(game.configFile));
    }

    @Test
    void aJoiningPlayerReceivesTheServerConfigAndDisconnectingClearsIt() {
        // False marks a remote server; joining should deliver the server's current JSON as the
        // last packet.
        client.connect(game.server, new ServerPlayer(game.level), false);
        assertEquals(ConfigManager.getConfigJson(), lastJson(client.getConnection()));
        // The client then uses a separate object parsed from that JSON, and after disconnecting it
        // falls back to the local config object itself.
        assertNotSame(ConfigManager.getConfig(), ConfigManager.getEffectiveClientConfig(), "the synced copy is in effect");
        assertEquals(ConfigManager.getConfigJson(), GSON.toJson(ConfigManager.getEffectiveClientConfig()));
        client.disconnect();
        assertSame(ConfigManager.getConfig(), ConfigManager.getEffectiveClientConfig());
    }

    @Test
    void anEditOnTheServerReachesEveryOnlinePlayerWithin20Ticks() throws Exception {
        client.connect(game.server, new ServerPlayer(game.level), false);
        ClientPacketListener otherClient = new ClientPacketListener();
        // A second player placed directly with a bare packet listener, so the edit has to reach
        // more than the one client.
        game.server.getPlayerList().placeNewPlayer(otherClient, new ServerPlayer(game.level));
        game.editConfig("{ \"materials\": { \"gold\": { \"damagePerPiece\": 3.0 } } }");
        game.tick(20);
        String json = ConfigManager.getConfigJson();
        assertTrue(json.contains("\"damagePerPiece\": 3.0"));
        assertEquals(json, lastJson(client.getConnection()));
        assertEquals(json, lastJson(otherClient));
        assertEquals(3.0, goldDamage(ConfigManager.getEffectiveClientConfig()));
        client.disconnect();
    }

    @Test
    void theClientReloadsItsOwnFileWithin20TicksInSingleplayerButNotOnARemoteServer() throws Exception {
        // On a remote connection client ticks do not reload the local file, so gold stays at 1.0
        // though the file now says 5.0.
        client.connect(game.server, new ServerPlayer(game.level), false);
        game.editConfig("{ \"materials\": { \"gold\": { \"damagePerPiece\": 5.0 } } }");
        TestGame.tick(client, 20);
        assertEquals(1.0, goldDamage(ConfigManager.getConfig()));
        client.disconnect();

        // With the singleplayer flag, client ticks alone pick up that same earlier edit, in both
        // the local and the effective config.
        client.connect(game.server, new ServerPlayer(game.level), true);
        TestGame.tick(client, 20);
        assertEquals(5.0, goldDamage(ConfigManager.getConfig()));
        assertEquals(5.0, goldDamage(ConfigManager.getEffectiveClientConfig()));
        client.disconnect();
    }
}
