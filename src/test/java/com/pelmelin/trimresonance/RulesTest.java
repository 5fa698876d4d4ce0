/*
 * Exercises the damage, attack, experience, projectile, targeting and trade rules by calling the
 * game's own methods on players who joined a Fabric-started game with trimmed armor. The helpers
 * reset health before a hit, count every lightning bolt in the level and build a one-offer
 * villager to read a discounted price. Tests force chance-based rules by setting their chance to
 * 1.0 or 0.0 on the live config. The per-test reload and clearing of thunder keep those changes
 * and the weather from reaching the next test.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Damage, attack, XP, projectile, targeting and trade rules, through the game's own calls with the mixins applied. */
class RulesTest {
    private static TestGame game;
    private static TrimConfig config;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("fabric");
    }

    @BeforeEach
    void defaults() {
        // Reloading from the file undoes chance, discount and master-switch edits left by the
        // previous test.
        ConfigManager.loadConfig();
        config = ConfigManager.getConfig();
        game.level.setThundering(false);
    }

    /**
     * Full health before the hit, so 20 minus the result is the damage taken.
     */
    private static float healthAfterHit(ServerPlayer player, float damage, DamageSource source) {
        player.setHealth(20);
        player.hurtServer(game.level, source, damage);
        return player.getHealth();
    }

    private static int lightningBolts() {
        // A box reaching a million blocks each way covers the whole level, so tests compare counts
        // before and after instead of expecting zero.
        return game.level.getEntitiesOfClass(LightningBolt.class, new AABB(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6), bolt -> true).size();
    }

    private static int tradeCost(ServerPlayer player, int baseCost) {
        Villager villager = new Villager(game.level);
        villager.getOffers().add(new MerchantOffer(new ItemStack(new Item("Emerald"), baseCost)));
        // Opening the trade applies the player's discount to the offer, whose first cost count is
        // then read back.
        villager.startTrading(player);
        return villager.getOffers().get(0).getCostA().getCount();
    }

    @Test
    void diamondLowersDamageButNotDamageThatBypassesResistance() {
        ServerPlayer player = game.join("diamond/coast", "diamond/coast", "diamond/coast", "diamond/coast");
        // Four diamond pieces cut a 10 damage hit to 8; a source tagged to bypass resistance still
        // deals the full 10.
        assertEquals(20 - 8, healthAfterHit(player, 10, new DamageSource()), 1e-4);
        assertEquals(20 - 10, healthAfterHit(player, 10, new DamageSource(DamageTypeTags.BYPASSES_RESISTANCE)), 1e-4);
    }

    @Test
    void amethystNegatesAHitAndNetheriteDodgesOne() {
        ServerPlayer amethyst = game.join("amethyst/coast");
        ServerPlayer netherite = game.join("netherite/coast");
        // Chances of 1.0 make the negate and dodge rolls succeed every time, so hurtServer reports
        // false and health stays at 20.
        config.materials.amethyst.negateProcChance = 1.0;
        config.materials.netherite.dodgePerPiece = 1.0;
        assertFalse(amethyst.hurtServer(game.level, new DamageSource(), 5));
        assertFalse(netherite.hurtServer(game.level, new DamageSource(), 5));
        assertEquals(20, amethyst.getHealth());
        assertEquals(20, netherite.getHealth());

        // With no dodge chance the 5 damage hit lands: true is returned and health falls to 15.
        config.materials.netherite.dodgePerPiece = 0.0;
        assertTrue(netherite.hurtServer(game.level, new DamageSource(), 5));
        assertEquals(15, netherite.getHealth());
    }

    @Test
    void resinRaisesOnlyASneakingHitAndAmethystMultipliesOne() {
        ServerPlayer resin = game.join("resin/coast", "resin/coast", "resin/coast", "resin/coast");
        Husk husk = new Husk(game.level);
        // Without sneaking the hit does its base 1 damage; the second hit, made while sneaking,
        // takes 1.25.
        resin.attack(husk);
        assertEquals(20 - 1, husk.getHealth(), 1e-4);
        resin.setShiftKeyDown(true);
        resin.attack(husk);
        assertEquals(20 - 1 - 1.25, husk.getHealth(), 1e-4);

        ServerPlayer amethyst = game.join("amethyst/coast");
        // A damage proc chance of 1.0 multiplies every hit, so a base 1 damage hit takes 1.5 from
        // the husk.
        config.materials.amethyst.damageProcChance = 1.0;
        Husk other = new Husk(game.level);
        amethyst.attack(other);
        assertEquals(20 - 1.5, other.getHealth(), 1e-4);
    }

    @Test
    void quartzRaisesExperienceRoundedUp() {
        ServerPlayer player = game.join("quartz/coast");
        // Seven points come out as 9, the raised amount rounded up.
        player.giveExperiencePoints(7);
        assertEquals(9, player.totalExperience);
    }

    @Test
    void copperCallsLightningOnHitsInAThunderstormAndOnLightningRods() {
        ServerPlayer player = game.join("copper/coast");
        Projectile arrow = new Projectile(game.level);
        arrow.setOwner(player);
        Husk husk = new Husk(game.level);
        BlockPos rod = new BlockPos(5, 64, 5);
        BlockPos stone = new BlockPos(6, 64, 6);
        game.level.setBlockAndUpdate(rod, Blocks.LIGHTNING_ROD.asList().get(0).defaultBlockState());
        game.level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());

        // Bolts from earlier tests may still be in the level, so each check is against this
        // starting count.
        int bolts = lightningBolts();
        arrow.onHit(new EntityHitResult(husk));
        assertEquals(bolts, lightningBolts(), "clear weather");

        game.level.setThundering(true);
        // Once it is thundering, an arrow owned by the copper wearer calls one bolt on hitting a
        // mob; among blocks only a lightning rod draws one.
        arrow.onHit(new EntityHitResult(husk));
        assertEquals(bolts + 1, lightningBolts());
        arrow.onHit(new BlockHitResult(stone));
        assertEquals(bolts + 1, lightningBolts(), "not on another block");
        arrow.onHit(new BlockHitResult(rod));
        assertEquals(bolts + 2, lightningBolts());
    }

    @Test
    void fourDunePiecesKeepHusksFromTargetingButNotOtherMobs() {
        ServerPlayer player = game.join("iron/dune", "iron/dune", "iron/dune", "iron/dune");
        // Four dune pieces make a husk fail the combat targeting check, while a vex still passes
        // it.
        assertFalse(TargetingConditions.forCombat().test(game.level, new Husk(game.level), player));
        assertTrue(TargetingConditions.forCombat().test(game.level, new Vex(game.level), player));
    }

    @Test
    void emeraldLowersTradeCostsPerPieceUpToTheCap() {
        ServerPlayer player = game.join("emerald/coast", "emerald/coast");
        // Two emerald pieces bring a cost of 10 down to 9; at 0.2 per piece the cost is 8, not 6,
        // so the discount stops at a cap.
        assertEquals(9, tradeCost(player, 10));
        config.materials.emerald.discountPerPiece = 0.2;
        assertEquals(8, tradeCost(player, 10));
    }

    @Test
    void noRuleAppliesWithTheMasterSwitchOff() {
        // One piece each of diamond, quartz, emerald and copper, with thunder on, so the rules
        // have something to act on if the switch were ignored.
        ServerPlayer player = game.join("diamond/dune", "quartz/dune", "emerald/dune", "copper/dune");
        config.general.masterEnable = false;
        game.level.setThundering(true);
        // Every result matches the plain game: the full 10 damage, 4 experience, a husk that can
        // target, a cost of 10 and no new bolt.
        assertEquals(20 - 10, healthAfterHit(player, 10, new DamageSource()), 1e-4);
        player.giveExperiencePoints(4);
        assertEquals(4, player.totalExperience);
        assertTrue(TargetingConditions.forCombat().test(game.level, new Husk(game.level), player));
        assertEquals(10, tradeCost(player, 10));
        Projectile arrow = new Projectile(game.level);
        arrow.setOwner(player);
        int bolts = lightningBolts();
        arrow.onHit(new EntityHitResult(new Husk(game.level)));
        assertEquals(bolts, lightningBolts());
    }
}
