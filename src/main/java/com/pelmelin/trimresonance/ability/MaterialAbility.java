/*
 * Ability keyed by material id, which doubles as its generic identifier.
 */
package com.pelmelin.trimresonance.ability;

public abstract class MaterialAbility extends TrimAbility {
    public abstract String getMaterialId();

    @Override
    public String getIdentifier() {
        return getMaterialId();
    }
}
