/*
 * Holds static maps of material and pattern abilities, each keyed by the ability's own id.
 */
package com.pelmelin.trimresonance.ability;

import java.util.HashMap;
import java.util.Map;

public class AbilityRegistry {
    public static final Map<String, MaterialAbility> MATERIALS = new HashMap<>();
    public static final Map<String, PatternAbility> PATTERNS = new HashMap<>();

    /**
     * Re-registering an existing id replaces the earlier ability.
     */
    public static void register(MaterialAbility ability) {
        MATERIALS.put(ability.getMaterialId(), ability);
    }

    public static void register(PatternAbility ability) {
        PATTERNS.put(ability.getPatternId(), ability);
    }
}
