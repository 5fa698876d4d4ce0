/*
 * Checks the tooltip of trimmed armor on a client connected to a remote server, with a real window
 * so that Shift comes from the X display through GLFW. Setup connects once with a player wearing
 * two gold/sentry pieces and a gold/rib piece in the first three slots, and every test reads that
 * player's tooltips. The collapsed view names the trim and hints at Shift. The expanded view
 * counts worn pieces per material and pattern and takes its bonuses from the effective client
 * config.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelmelin.trimresonance.config.ConfigManager;

import host.Start;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The tooltip of trimmed armor on a client connected to a remote server, Shift read from the real window. */
class TooltipTest {
    private static Minecraft client;

    @BeforeAll
    static void start() throws Exception {
        TestGame game = TestGame.start("fabric");
        client = Minecraft.getInstance();
        ServerPlayer player = new ServerPlayer(game.level);
        TestGame.wear(player, "gold/sentry", "gold/sentry", "gold/rib");
        // False marks the server as remote, so the effective client config is the synced copy
        // rather than the local one.
        client.connect(game.server, player, false);
    }

    static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, client.player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    /** Presses or releases Shift on the X display, then lets the client read window events until GLFW sees it. */
    static void shift(boolean down) throws Exception {
        new ProcessBuilder("xdotool", down ? "keydown" : "keyup", "shift").inheritIO().start().waitFor();
        // Polls up to 200 times, 10 ms apart, ticking the client so it reads window events; it
        // stops once GLFW's left Shift state matches, or after about two seconds.
        for (int i = 0; i < 200 && (GLFW.glfwGetKey(client.getWindow().handle(), GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS) != down; i++) {
            Thread.sleep(10);
            client.tick();
        }
    }

    @Test
    void collapsedTooltipNamesTheTrimAndHintsAtShift() {
        assertEquals(List.of("Trimmed Armor", "", "Resonance: Gold / Sentry", "Hold [SHIFT] for details"),
                tooltip(client.player.getItemBySlot(Start.SLOTS[0])));
    }

    @Test
    void withShiftHeldTheDetailsCountWornPiecesAndUseTheEffectiveConfig() throws Exception {
        // Set on the effective client config, not the file, so three gold pieces show 3 × 2.0 = +6
        // attack damage.
        ConfigManager.getEffectiveClientConfig().materials.gold.damagePerPiece = 2.0;
        shift(true);
        try {
            List<String> lines = tooltip(client.player.getItemBySlot(Start.SLOTS[0]));
            assertTrue(lines.contains("- Gold Material (3/4)"), lines::toString);
            assertTrue(lines.contains("  +6 Attack Damage"), lines::toString);
            // Two sentry pieces give +4 armor in the details.
            assertTrue(lines.contains("- Sentry Pattern (2/4)"), lines::toString);
            assertTrue(lines.contains("  +4 Armor"), lines::toString);

            List<String> rib = tooltip(client.player.getItemBySlot(Start.SLOTS[2]));
            assertTrue(rib.contains("- Rib Pattern (1/4)"), rib::toString);
            // A single rib piece is below rib's two-piece need, which the tooltip states in place
            // of a bonus.
            assertTrue(rib.contains("  [Requires 2 Pieces to Activate]"), rib::toString);
        } finally {
            // Shift is released even when an assert fails, so the collapsed-view test never runs
            // with Shift held.
            shift(false);
        }
    }

    @Test
    void anItemWithoutATrimGetsNoLines() {
        // Without a trim only the item's name appears.
        assertEquals(List.of("Stick"), tooltip(new ItemStack(new Item("Stick"), 1)));
    }
}
