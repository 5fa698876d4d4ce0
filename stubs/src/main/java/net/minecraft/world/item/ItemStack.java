// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (the game can't be had here): an item, a count and components; its tooltip goes through the loaders' tooltip events.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("Air"), 0);

    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    /**
     * Returns nothing here, whereas the game's set hands back the value it replaced.
     */
    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public int getCount() {
        return count;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** The item's name, then what the tooltip listeners add. */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(item.getName()));
        // Both loaders' tooltip hooks fire here, Fabric's first; a real game has only the running
        // loader's hook.
        ItemTooltipCallback.EVENT.invoke(listener -> listener.getTooltip(this, context, flag, lines));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines));
        return lines;
    }
}
