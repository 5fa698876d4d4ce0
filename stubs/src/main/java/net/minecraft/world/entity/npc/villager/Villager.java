// Stand-in for Minecraft's net.minecraft.world.entity.npc.villager.Villager (the game can't be had here): a villager's offers, trade start and trades.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends LivingEntity {
    private final MerchantOffers offers = new MerchantOffers();
    private Player tradingPlayer;

    public Villager(Level level) {
        super(level);
    }

    public MerchantOffers getOffers() {
        return offers;
    }

    /** A player opens the trade screen; prices are worked out for that player first. */
    public void startTrading(Player player) {
        updateSpecialPrices(player);
        tradingPlayer = player;
    }

    public Player getTradingPlayer() {
        return tradingPlayer;
    }

    /** The trading player takes an offer. */
    public void notifyTrade(MerchantOffer offer) {
        // Unlike the game, the offer's uses are not counted.
        rewardTradeXp(offer);
    }

    /** The game gives the villager trade XP here; the stand-in has none. */
    private void rewardTradeXp(MerchantOffer offer) {
    }

    /** The game adds gossip and Hero of the Village discounts here; the stand-in has neither. */
    private void updateSpecialPrices(Player player) {
    }
}
