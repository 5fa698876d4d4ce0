package com.pelmelin.trimresonance.handler;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;

public final class AttributeManager {
    private AttributeManager() {}

    /**
     * Keeps exactly one modifier with this id on the attribute while active, replacing it only when
     * its amount or operation differs; when not active, the modifier is removed.
     */
    public static void updateAttribute(Player player, Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation, boolean active) {
        AttributeInstance instance = player.getAttribute(attribute);
        AttributeModifier current = instance.getModifier(id);
        // Returning early leaves the existing modifier in place, so a call that changes nothing
        // does not remove and re-add it.
        if (active && current != null && current.amount() == amount && current.operation() == operation) {
            return;
        }
        // The old modifier is removed before any new one is added, so at most one modifier with
        // this id is ever on the attribute.
        if (current != null) {
            instance.removeModifier(id);
        }
        if (active) {
            instance.addTransientModifier(new AttributeModifier(id, amount, operation));
        }
    }
}
