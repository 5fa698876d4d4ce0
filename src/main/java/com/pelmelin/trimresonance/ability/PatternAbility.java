/*
 * Ability keyed by pattern id, which doubles as its generic identifier.
 */
package com.pelmelin.trimresonance.ability;

public abstract class PatternAbility extends TrimAbility {
    public abstract String getPatternId();

    @Override
    public String getIdentifier() {
        return getPatternId();
    }
}
