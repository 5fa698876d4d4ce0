/*
 * Checks pattern abilities by joining players who wear a chosen number of pieces of one pattern
 * and then ticking the Fabric server. Comparing piece counts shows where a bonus starts and how it
 * grows. Effects appear and vanish with the condition they depend on, such as sneaking or standing
 * in water.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pattern abilities, run by the Fabric entrypoint's level tick. */
class PatternsTest {
    private static TestGame game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("fabric");
    }

    @Test
    void ribAddsHealthFromTwoPiecesAndKnockbackResistanceAtFour() {
        ServerPlayer one = game.join("iron/rib");
        ServerPlayer two = game.join("iron/rib", "iron/rib");
        ServerPlayer four = game.join("iron/rib", "iron/rib", "iron/rib", "iron/rib");
        game.tick(1);
        // One rib piece is below the two-piece threshold, so max health stays at 20; two pieces
        // add 4, and four add 8 plus 0.5 knockback resistance.
        assertEquals(20.0, one.getMaxHealth(), 1e-6);
        assertEquals(24.0, two.getMaxHealth(), 1e-6);
        assertEquals(0.0, two.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
        assertEquals(28.0, four.getMaxHealth(), 1e-6);
        assertEquals(0.5, four.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-9);
    }

    @Test
    void hostGivesSlowFallingOnlyWhileSneaking() {
        ServerPlayer player = game.join("iron/host", "iron/host");
        game.tick(1);
        assertNull(player.getEffect(MobEffects.SLOW_FALLING));
        // Each change is checked a tick later, since the tick is what applies or removes the
        // effect.
        player.setShiftKeyDown(true);
        game.tick(1);
        assertNotNull(player.getEffect(MobEffects.SLOW_FALLING));
        player.setShiftKeyDown(false);
        game.tick(1);
        assertNull(player.getEffect(MobEffects.SLOW_FALLING));
    }

    @Test
    void coastAndTideActUnderWaterOnly() {
        ServerPlayer coastTwo = game.join("iron/coast", "iron/coast");
        ServerPlayer coastFour = game.join("iron/coast", "iron/coast", "iron/coast", "iron/coast");
        ServerPlayer tideFour = game.join("iron/tide", "iron/tide", "iron/tide", "iron/tide");
        // One water block, with the players snapped to the middle of that block's column.
        game.level.setBlockAndUpdate(new BlockPos(0, 0, 20), Blocks.WATER.defaultBlockState());
        List.of(coastTwo, coastFour, tideFour).forEach(player -> player.snapTo(0.5, 0, 20.5));
        game.tick(1);
        // Amplifier 0 with two coast pieces and 2 with four.
        assertEquals(0, coastTwo.getEffect(MobEffects.DOLPHINS_GRACE).getAmplifier());
        assertEquals(2, coastFour.getEffect(MobEffects.DOLPHINS_GRACE).getAmplifier());
        assertNotNull(tideFour.getEffect(MobEffects.HASTE));
        // Moved two blocks along z, out of the water; coastFour stays in it.
        coastTwo.snapTo(0.5, 0, 22.5);
        tideFour.snapTo(0.5, 0, 22.5);
        game.tick(1);
        assertNull(coastTwo.getEffect(MobEffects.DOLPHINS_GRACE));
        // Out of the water, tide loses haste and keeps water breathing as its only effect.
        assertEquals(List.of(MobEffects.WATER_BREATHING), tideFour.getActiveEffects().stream().map(effect -> effect.getEffect()).toList());
    }
}
