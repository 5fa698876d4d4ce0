// Stand-in for Minecraft's net.minecraft.world.item.Item (the game can't be had here): an item by name, and the tooltip context type.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
