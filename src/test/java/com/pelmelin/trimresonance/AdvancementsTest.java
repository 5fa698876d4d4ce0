/*
 * Drives a game started under the Fabric loader through ticks, hits, villager trades and
 * experience gains, then checks which of the mod's advancements each player has been granted. Each
 * test joins fresh players wearing given material/pattern pieces and reads their completed
 * advancements through granted. Several tests change chance values on the live config object
 * between calls. The per-test reload puts the file's values back so those edits do not carry into
 * the next test, while the game and level stay shared by the whole class.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Advancements granted through the game: ticks, hits, trades and experience. */
class AdvancementsTest {
    private static TestGame game;
    private static TrimConfig config;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("fabric");
    }

    @BeforeEach
    void defaults() {
        // Reloading replaces the config an earlier test edited, and config is read again so the
        // edits below act on the object now in effect.
        ConfigManager.loadConfig();
        config = ConfigManager.getConfig();
    }

    private static boolean granted(ServerPlayer player, String id) {
        // True only once the advancement with this path under the mod's namespace is complete for
        // the player.
        return player.getAdvancements().done().contains(Identifier.fromNamespaceAndPath("trimresonance", id));
    }

    @Test
    void wornPiecesGrantTheArmorAdvancementsByTheirRules() {
        ServerPlayer full = game.join("gold/sentry", "gold/sentry", "gold/sentry", "gold/sentry");
        ServerPlayer single = game.join("gold/sentry");
        // Twenty ticks give the worn-armor checks time to run: one full gold/sentry set is
        // expected to earn all five armor advancements, while a single piece earns only root.
        game.tick(20);
        assertEquals(List.of("root", "dual_system", "full_set", "pattern_master", "perfect_resonance"),
                full.getAdvancements().done().stream().map(Identifier::getPath).toList());
        assertEquals(List.of("root"), single.getAdvancements().done().stream().map(Identifier::getPath).toList());
    }

    @Test
    void threeDodgesInARowGrantCantTouchThisAndALandedHitRestartsTheStreak() {
        ServerPlayer player = game.join("netherite/coast");
        // A dodge chance of 1.0 per piece with one netherite piece makes each of the next two hits
        // a dodge.
        config.materials.netherite.dodgePerPiece = 1.0;
        player.hurtServer(game.level, new DamageSource(), 1);
        player.hurtServer(game.level, new DamageSource(), 1);
        // With no dodge chance the third hit lands, which ends the streak of two.
        config.materials.netherite.dodgePerPiece = 0.0;
        player.hurtServer(game.level, new DamageSource(), 1);
        config.materials.netherite.dodgePerPiece = 1.0;
        player.hurtServer(game.level, new DamageSource(), 1);
        player.hurtServer(game.level, new DamageSource(), 1);
        // Only two dodges have followed the landed hit, so the advancement is still withheld; the
        // third dodge below makes three in a row.
        assertFalse(granted(player, "cant_touch_this"));
        player.hurtServer(game.level, new DamageSource(), 1);
        assertTrue(granted(player, "cant_touch_this"));
    }

    @Test
    void emeraldSavingsReaching32GrantWallStreet() {
        ServerPlayer player = game.join("emerald/coast", "emerald/coast", "emerald/coast", "emerald/coast");
        Villager villager = new Villager(game.level);
        // One offer costing 64 emeralds; with four emerald pieces the first trade counts 16 saved
        // and the second brings the total to 32.
        MerchantOffer offer = new MerchantOffer(new ItemStack(new Item("Emerald"), 64));
        villager.getOffers().add(offer);
        // Opening the trade twice shows the reduced price twice but buys nothing, and the assert
        // checks that this adds nothing to the savings.
        villager.startTrading(player);
        villager.startTrading(player);
        assertFalse(granted(player, "wall_street"), "prices shown, nothing bought");
        villager.notifyTrade(offer);
        assertFalse(granted(player, "wall_street"), "16 saved");
        villager.notifyTrade(offer);
        assertTrue(granted(player, "wall_street"));
    }

    @Test
    void experienceAtLevel50WithQuartzGrantsScholar() {
        ServerPlayer player = game.join("quartz/coast");
        // The level is set directly and a single point given, because the grant is checked on an
        // experience gain: at 49 nothing happens, at 50 it is granted.
        player.experienceLevel = 49;
        player.giveExperiencePoints(1);
        assertFalse(granted(player, "scholar"));
        player.experienceLevel = 50;
        player.giveExperiencePoints(1);
        assertTrue(granted(player, "scholar"));
    }

    @Test
    void aBigExplosionLandingAtLowHealthInNetheriteAndSentryGrantsTheTrueTank() {
        ServerPlayer player = game.join("netherite/sentry", "netherite/sentry", "netherite/coast", "netherite/coast");
        // Dodge is off so every hit lands, leaving the damage type and amount as the only things
        // that vary.
        config.materials.netherite.dodgePerPiece = 0.0;
        // Health goes back to 2 before each hit so every attempt starts from the same low health.
        player.setHealth(2);
        player.hurtServer(game.level, new DamageSource(), 11);
        assertFalse(granted(player, "the_true_tank"), "not an explosion");
        player.setHealth(2);
        player.hurtServer(game.level, new DamageSource(DamageTypeTags.IS_EXPLOSION), 10);
        // An explosion of exactly 10 is not enough; 11 is the smallest amount tried that grants
        // it.
        assertFalse(granted(player, "the_true_tank"), "not over 10");
        player.setHealth(2);
        player.hurtServer(game.level, new DamageSource(DamageTypeTags.IS_EXPLOSION), 11);
        assertTrue(granted(player, "the_true_tank"));
    }
}
