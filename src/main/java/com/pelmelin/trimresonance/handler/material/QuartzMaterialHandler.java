/*
 * Ties the quartz trim material id to a MaterialAbility, inheriting everything else.
 */
package com.pelmelin.trimresonance.handler.material;

import com.pelmelin.trimresonance.ability.MaterialAbility;

public class QuartzMaterialHandler extends MaterialAbility {
    @Override
    public String getMaterialId() {
        return "minecraft:quartz";
    }
}
