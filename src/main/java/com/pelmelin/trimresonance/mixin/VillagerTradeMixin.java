/*
 * Lowers villager trade prices for a player wearing emerald trim and reports the emeralds saved
 * when a discounted trade is carried out. The price hook records each offer's saving in a
 * per-villager map. The trade hook looks the completed offer up in that map, so reported savings
 * always come from the most recent price refresh.
 */
package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerTradeMixin {
    /** Emeralds the trim takes off each offer at the last price refresh, reported when a trade is made. */
    @Unique
    private final Map<MerchantOffer, Integer> trimresonance$emeraldSavings = new HashMap<>();

    @Inject(method = "updateSpecialPrices", at = @At("HEAD"))
    private void applyEmeraldDiscount(Player player, CallbackInfo ci) {
        // The map is cleared first so that a refresh with the discount disabled or absent leaves
        // no earlier savings behind to be reported.
        trimresonance$emeraldSavings.clear();
        TrimConfig cfg = ConfigManager.getConfig();
        if (!cfg.general.masterEnable || !cfg.materials.emerald.enabled) return;

        Map<String, Integer> materials = com.pelmelin.trimresonance.handler.TrimHandler.getMaterialCounts(player);
        int emeraldPieces = materials.getOrDefault("minecraft:emerald", 0);

        if (emeraldPieces <= 0) return;

        double discountPerPiece = cfg.materials.emerald.discountPerPiece;
        double maxDiscount = cfg.materials.emerald.maxDiscount;
        // The total discount is capped by maxDiscount. At 0.05 per piece, 4 pieces give 0.2, and
        // with a cap of 0.3 the multiplier is 0.8.
        double multiplier = 1.0 - Math.min(maxDiscount, discountPerPiece * emeraldPieces);

        Villager villager = (Villager) (Object) this;
        MerchantOffers offers = villager.getOffers();

        for (MerchantOffer offer : offers) {
            int defaultCount = offer.getBaseCostA().getCount();
            // Prices never drop below 1. At a multiplier of 0.8, a base cost of 12 becomes
            // round(9.6) = 10, a diff of -2. A cost of 1 stays at 1 and records no saving.
            int newCount = (int) Math.max(1, Math.round(defaultCount * multiplier));
            int priceDiff = newCount - defaultCount;
            // This sets rather than adds, replacing whatever special price difference the offer
            // had before this refresh.
            offer.setSpecialPriceDiff(priceDiff);

            if (priceDiff < 0) {
                trimresonance$emeraldSavings.put(offer, -priceDiff);
            }
        }
    }

    /** Each trade made at a discounted price counts its savings once. */
    @Inject(method = "rewardTradeXp", at = @At("HEAD"))
    private void trackEmeraldSavings(MerchantOffer offer, CallbackInfo ci) {
        Integer saved = trimresonance$emeraldSavings.get(offer);
        if (saved != null && ((Villager) (Object) this).getTradingPlayer() instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
            com.pelmelin.trimresonance.advancement.ResonanceTracker.onEmeraldSaved(serverPlayer, saved);
        }
    }
}
