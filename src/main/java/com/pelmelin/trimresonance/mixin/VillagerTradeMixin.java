package com.pelmelin.trimresonance.mixin;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import java.util.Map;

import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sets per-player special prices when a villager recalculates prices for this player.
 */
@Mixin(Villager.class)
public abstract class VillagerTradeMixin {

    /**
     * Runs at HEAD, so vanilla price logic that follows may still change the special price diff
     * written here.
     */
    @Inject(method = "updateSpecialPrices", at = @At("HEAD"))
    private void applyEmeraldDiscount(Player player, CallbackInfo ci) {
        TrimConfig cfg = ConfigManager.getConfig();
        if (!cfg.general.masterEnable || !cfg.materials.emerald.enabled) return;

        Map<String, Integer> materials = com.pelmelin.trimresonance.handler.TrimHandler.getMaterialCounts(player);
        int emeraldPieces = materials.getOrDefault("minecraft:emerald", 0);

        if (emeraldPieces <= 0) return;

        double discountPerPiece = cfg.materials.emerald.discountPerPiece;
        double maxDiscount = cfg.materials.emerald.maxDiscount;
        // Discount is capped by maxDiscount: 0.05 per piece at 4 pieces is 0.2, and with a max of
        // 0.15 the multiplier is 0.85.
        double multiplier = 1.0 - Math.min(maxDiscount, discountPerPiece * emeraldPieces);

        Villager villager = (Villager) (Object) this;
        MerchantOffers offers = villager.getOffers();

        for (MerchantOffer offer : offers) {
            int defaultCount = offer.getBaseCostA().getCount();
            // Price never drops below one item; base cost 10 at 0.85 rounds to 9, a diff of -1.
            int newCount = (int) Math.max(1, Math.round(defaultCount * multiplier));
            int priceDiff = newCount - defaultCount;
            offer.setSpecialPriceDiff(priceDiff);

            if (priceDiff < 0 && (Object) player instanceof net.minecraft.server.level.ServerPlayer serverPlayer) {
                // Reported for every discounted offer each time prices refresh, so repeated trade
                // screens report the same savings again.
                com.pelmelin.trimresonance.advancement.ResonanceTracker.onEmeraldSaved(serverPlayer, -priceDiff);
            }
        }
    }
}
