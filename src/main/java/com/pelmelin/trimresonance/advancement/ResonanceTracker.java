/*
 * Awards this mod's advancements from gameplay events and keeps per-player counters, keyed by
 * UUID, for the streak-based and cumulative ones. Every award goes through grantAdvancement, which
 * returns without effect when there is no server or the advancement is not loaded. The counter
 * maps are static and never drop entries, so counts persist for as long as the class stays loaded.
 */
package com.pelmelin.trimresonance.advancement;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ResonanceTracker {
    private static final Map<UUID, Integer> dodgeStreaks = new HashMap<>();
    private static final Map<UUID, Integer> sessionEmeraldsSaved = new HashMap<>();

    /**
     * Awards the criterion named "impossible" under the "trimresonance" namespace; a missing
     * player, server or advancement is silently skipped.
     */
    public static void grantAdvancement(ServerPlayer player, String advancementId) {
        if (player == null) return;
        MinecraftServer server = player.level().getServer();
        if (server == null) return;

        Identifier id = Identifier.fromNamespaceAndPath("trimresonance", advancementId);
        AdvancementHolder entry = server.getAdvancements().get(id);

        if (entry != null) {
            player.getAdvancements().award(entry, "impossible");
        }
    }

    /**
     * Conditions are checked independently; for example, highestMat 4 and highestPat 4 with any
     * pieces grant all five, while highestMat 1 and highestPat 2 grant root and dual_system only.
     */
    public static void onArmorEquipped(ServerPlayer player, int totalPieces, int highestMat, int highestPat) {
        if (totalPieces > 0) grantAdvancement(player, "root");
        if (highestMat > 0 && highestPat >= 2) grantAdvancement(player, "dual_system");
        if (highestMat == 4) grantAdvancement(player, "full_set");
        if (highestPat == 4) grantAdvancement(player, "pattern_master");
        if (highestMat == 4 && highestPat == 4) grantAdvancement(player, "perfect_resonance");
    }

    /**
     * The streak only goes back to zero through resetDodgeStreak, so the third dodge since the
     * last reset grants the advancement, and every later dodge grants it again.
     */
    public static void onDodge(ServerPlayer player) {
        UUID uuid = player.getUUID();
        int streak = dodgeStreaks.getOrDefault(uuid, 0) + 1;
        dodgeStreaks.put(uuid, streak);
        if (streak >= 3) {
            grantAdvancement(player, "cant_touch_this");
        }
    }

    public static void resetDodgeStreak(ServerPlayer player) {
        dodgeStreaks.put(player.getUUID(), 0);
    }

    /**
     * Totals accumulate across calls, for example 20 then 12 reaches 32 and grants; a negative
     * amount lowers the total.
     */
    public static void onEmeraldSaved(ServerPlayer player, int amount) {
        UUID uuid = player.getUUID();
        int total = sessionEmeraldsSaved.getOrDefault(uuid, 0) + amount;
        sessionEmeraldsSaved.put(uuid, total);
        if (total >= 32) {
            grantAdvancement(player, "wall_street");
        }
    }

    public static void checkLevel(ServerPlayer player, int quartzPieces) {
        if (quartzPieces > 0 && player.experienceLevel >= 50) {
            grantAdvancement(player, "scholar");
        }
    }

    /**
     * All four must hold at once, for example 4 netherite, 2 sentry, 10.5 damage and 1.5 health
     * grants, while damage of exactly 10.0 does not.
     */
    public static void onSurviveExplosion(ServerPlayer player, int netheritePieces, int sentryPieces, float damage) {
        if (netheritePieces == 4 && sentryPieces >= 2 && damage > 10.0f && player.getHealth() <= 2.0f) {
            grantAdvancement(player, "the_true_tank");
        }
    }
}
