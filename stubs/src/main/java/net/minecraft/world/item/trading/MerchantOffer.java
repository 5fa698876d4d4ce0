// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer (the game can't be had here): a trade's base cost and the special price diff applied to it.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private int specialPriceDiff;

    public MerchantOffer(ItemStack baseCostA) {
        this.baseCostA = baseCostA;
    }

    public ItemStack getBaseCostA() {
        return baseCostA;
    }

    public void setSpecialPriceDiff(int specialPriceDiff) {
        this.specialPriceDiff = specialPriceDiff;
    }

    /** The cost asked, never below one item. */
    public ItemStack getCostA() {
        // Demand and the stack-size cap are left out.
        return baseCostA.copyWithCount(Math.max(1, baseCostA.getCount() + specialPriceDiff));
    }
}
