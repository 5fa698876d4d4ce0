/*
 * Adapts Fabric's item tooltip event to TooltipAppender, ignoring the context and tooltip flag, so
 * every tooltip build passes through the trim check.
 */
package com.pelmelin.trimresonance.client;

import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TooltipHandler implements ItemTooltipCallback {
    @Override
    public void getTooltip(ItemStack stack, Item.TooltipContext context, TooltipFlag type, List<Component> lines) {
        TooltipAppender.appendTooltip(stack, lines);
    }
}
