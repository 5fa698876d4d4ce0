/*
 * Starts the game under the NeoForge loader and checks that loader's side of the mod: the
 * registries, abilities run from the level tick, the config sync to a joining client, the trim
 * tooltip and the client tick's reload. The expected values match the ones the Fabric tests check,
 * so both loaders are held to the same results.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.pelmelin.trimresonance.ability.AbilityRegistry;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.network.ConfigSyncPayload;

import host.Start;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The NeoForge paths: @Mod construction, its events, payload registration and client handler, tooltip and client tick. */
class NeoForgeTest {
    private static TestGame game;
    private static Minecraft client;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("neoforge");
        client = Minecraft.getInstance();
    }

    @Test
    void theModRegistersEveryTrimAndTicksThroughTheLevelTickEventWithItsMixins() {
        assertEquals(11, AbilityRegistry.MATERIALS.size());
        assertEquals(18, AbilityRegistry.PATTERNS.size());
        // Two quartz/rib pieces bring rib's two-piece health bonus, for 24 max health, along with
        // quartz's experience boost.
        ServerPlayer player = game.join("quartz/rib", "quartz/rib");
        game.tick(1);
        assertEquals(24.0, player.getMaxHealth(), 1e-6);
        player.giveExperiencePoints(7);
        // 7 points times 1.5 gives 10.5, which rounds up to 11.
        assertEquals(11, player.totalExperience, "7 x 1.5 rounded up");
    }

    @Test
    void aJoiningClientGetsTheConfigAndATooltipThenLeavingClearsIt() {
        ServerPlayer player = new ServerPlayer(game.level);
        // Worn before connecting so the client's player has the netherite/rib piece in the first
        // slot.
        TestGame.wear(player, "netherite/rib");
        client.connect(game.server, player, false);
        // Exactly one packet arrives: the sync payload carrying the server's current JSON.
        assertEquals(List.of(new ConfigSyncPayload(ConfigManager.getConfigJson())), client.getConnection().received);
        assertNotSame(ConfigManager.getConfig(), ConfigManager.getEffectiveClientConfig(), "the synced copy is in effect");
        List<String> lines = client.player.getItemBySlot(Start.SLOTS[0])
                .getTooltipLines(Item.TooltipContext.EMPTY, client.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        // The third tooltip line, after the item name and a blank line, names the trim.
        assertEquals("Resonance: Netherite / Rib", lines.get(2));
        client.disconnect();
        assertSame(ConfigManager.getConfig(), ConfigManager.getEffectiveClientConfig());
    }

    @Test
    void inSingleplayerTheClientTickReloadsTheEditedFile() throws Exception {
        client.connect(game.server, new ServerPlayer(game.level), true);
        // Only client ticks run after this edit, so the new range comes from the singleplayer
        // client reloading the file itself.
        game.editConfig("{ \"materials\": { \"lapis\": { \"magnetRange\": 5.0 } } }");
        TestGame.tick(client, 20);
        assertEquals(5.0, ConfigManager.getEffectiveClientConfig().materials.lapis.magnetRange);
        client.disconnect();
    }
}
