// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffers (the game can't be had here): a villager's offers.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
