/*
 * Per-level tick that applies trim abilities to each player. It counts trim materials and patterns
 * on the worn armour and ticks the matching registered abilities. It then ticks abilities that
 * dropped out since the last tick with zero pieces so they can turn themselves off, using a
 * per-player state that remembers the previous tick's active ids. Once per second it also reports
 * piece counts to the advancement tracker.
 */
package com.pelmelin.trimresonance.handler;

import com.pelmelin.trimresonance.ability.AbilityRegistry;
import com.pelmelin.trimresonance.ability.MaterialAbility;
import com.pelmelin.trimresonance.ability.PatternAbility;
import com.pelmelin.trimresonance.advancement.ResonanceTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class TrimTickHandler {

    /**
     * Keyed by player UUID; an entry is created on a player's first tick and reused afterwards.
     */
    private static final Map<UUID, PlayerAbilityState> PLAYER_STATES = new HashMap<>();

    public static void tickLevel(ServerLevel world) {
        for (Player player : world.players()) {
            tickPlayer(player, world);
        }
    }

    private static void tickPlayer(Player player, ServerLevel world) {
        PlayerAbilityState state = PLAYER_STATES.computeIfAbsent(
            player.getUUID(),
            uuid -> new PlayerAbilityState()
        );

        Map<String, Integer> materials = TrimHandler.getMaterialCounts(player);
        Set<String> activeMaterials = new HashSet<>(materials.keySet());

        // Only materials actually worn are ticked, each with its piece count; ids with no
        // registered ability are ignored.
        for (String materialId : activeMaterials) {
            MaterialAbility ability = AbilityRegistry.MATERIALS.get(materialId);
            if (ability != null) {
                int pieces = materials.getOrDefault(materialId, 0);
                ability.tick(player, pieces);
            }
        }

        // Runs after the current materials are ticked, so a lost material receives exactly one
        // tick with 0 pieces and is then forgotten.
        cleanupLostMaterials(player, state, activeMaterials);

        Map<String, Integer> patterns = TrimHandler.getPatternCounts(player);
        Set<String> activePatterns = new HashSet<>();

        // Pattern set bonuses need at least two matching pieces
        for (Map.Entry<String, Integer> entry : patterns.entrySet()) {
            if (entry.getValue() >= 2) {
                activePatterns.add(entry.getKey());
                PatternAbility ability = AbilityRegistry.PATTERNS.get(entry.getKey());
                if (ability != null) {
                    ability.tick(player, entry.getValue());
                }
            }
        }

        // Only patterns at two or more pieces were recorded as active, so dropping from two pieces
        // to one also counts as lost and gets a 0-piece tick.
        cleanupLostPatterns(player, state, activePatterns);

        // tickCount % 20 limits the report to once every 20 ticks, about one second.
        if (player instanceof ServerPlayer serverPlayer && player.tickCount % 20 == 0) {
            // Largest single-material count, e.g. {gold: 3, iron: 1} gives 3; an empty map gives
            // 0.
            int highestMat = materials.values().stream().max(Integer::compareTo).orElse(0);
            // Patterns below two pieces are ignored here too, so a player with only single pattern
            // pieces reports 0.
            int highestPat = patterns.values().stream().filter(c -> c >= 2).max(Integer::compareTo).orElse(0);
            // Sum of all material counts, e.g. {gold: 3, iron: 1} gives 4.
            int totalPieces = materials.values().stream().mapToInt(Integer::intValue).sum();
            ResonanceTracker.onArmorEquipped(serverPlayer, totalPieces, highestMat, highestPat);
        }
    }

    private static void cleanupLostMaterials(Player player, PlayerAbilityState state, Set<String> activeMaterials) {
        Set<String> lostMaterials = new HashSet<>(state.activeMaterials);
        // Previous ids minus current ids, e.g. previous {gold, iron} and current {gold} leaves
        // {iron}.
        lostMaterials.removeAll(activeMaterials);

        for (String materialId : lostMaterials) {
            MaterialAbility ability = AbilityRegistry.MATERIALS.get(materialId);
            if (ability != null) {
                ability.tick(player, 0);
            }
        }

        // The stored set is replaced with this tick's set, becoming the baseline for the next
        // comparison.
        state.activeMaterials.clear();
        state.activeMaterials.addAll(activeMaterials);
    }

    private static void cleanupLostPatterns(Player player, PlayerAbilityState state, Set<String> activePatterns) {
        Set<String> lostPatterns = new HashSet<>(state.activePatterns);
        lostPatterns.removeAll(activePatterns);

        for (String patternId : lostPatterns) {
            PatternAbility ability = AbilityRegistry.PATTERNS.get(patternId);
            if (ability != null) {
                ability.tick(player, 0);
            }
        }

        state.activePatterns.clear();
        state.activePatterns.addAll(activePatterns);
    }
}
