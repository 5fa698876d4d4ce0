package com.pelmelin.trimresonance.handler;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.equipment.trim.ArmorTrim;

public final class TrimHandler {
    /**
     * Only these four slots are counted, so hands and other slots never add to a trim count.
     */
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private TrimHandler() {}

    /**
     * Pieces per trim material over the four worn armor slots, keyed by full id such as
     * "minecraft:gold"; only materials worn at least once are present.
     */
    public static Map<String, Integer> getMaterialCounts(Player player) {
        return countTrims(player, ArmorTrim::material);
    }

    /**
     * Pieces per trim pattern, keyed the same way; callers decide which counts are enough.
     */
    public static Map<String, Integer> getPatternCounts(Player player) {
        return countTrims(player, ArmorTrim::pattern);
    }

    /**
     * A trim whose holder has no key (a direct holder) is not counted.
     */
    private static Map<String, Integer> countTrims(Player player, Function<ArmorTrim, Holder<?>> part) {
        Map<String, Integer> counts = new HashMap<>();
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            // Empty slots and untrimmed pieces have no trim component and are skipped.
            ArmorTrim trim = player.getItemBySlot(slot).get(DataComponents.TRIM);
            if (trim != null) {
                // Each piece adds 1 under its key string. For example, two gold pieces and one
                // iron piece give {"minecraft:gold": 2, "minecraft:iron": 1}.
                part.apply(trim).unwrapKey().ifPresent(key -> counts.merge(key.identifier().toString(), 1, Integer::sum));
            }
        }
        return counts;
    }
}
