/*
 * Ties the diamond trim material id to a MaterialAbility, inheriting everything else.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;

public class DiamondMaterialHandler extends MaterialAbility {
    @Override
    public String getMaterialId() {
        return "minecraft:diamond";
    }
}
