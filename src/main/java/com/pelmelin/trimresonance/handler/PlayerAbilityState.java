/*
 * Mutable per-player record held by the tick handler, keeping the material and pattern ids that
 * were active on the previous tick, along with cooldown and hit-count fields.
 */
package com.pelmelin.trimresonance.handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAbilityState {
    public final Map<String, Long> cooldowns = new HashMap<>();
    /**
     * Compared with the current tick's ids to find sets that were just taken off.
     */
    public final Set<String> activeMaterials = new HashSet<>();
    public final Set<String> activePatterns = new HashSet<>();
    public int sentryHits = 0;

    public void setCooldown(String id, int ticks) {
        // no-op stub
    }

    public boolean isOnCooldown(String id) {
        return false;
    }
}
