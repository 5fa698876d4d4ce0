/*
 * Joins players wearing trimmed armor into a Fabric-started game and ticks the server to check
 * what material abilities do to attributes, effects and nearby experience orbs. Expected values
 * are the base attribute values plus, or times, the bonus. Removing the armor or leaving daylight
 * takes the bonuses off on the next tick. The level is shared by all tests, so any world state a
 * test changes is put back.
 */
package com.pelmelin.trimresonance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelmelin.trimresonance.ability.AbilityRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Material abilities, run by the Fabric entrypoint's level tick. */
class MaterialsTest {
    private static TestGame game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("fabric");
    }

    @Test
    void goldInOverworldDaylightRaisesAttributesAndNotAtNight() {
        // Eleven materials and eighteen patterns are registered once startup is done.
        assertEquals(11, AbilityRegistry.MATERIALS.size());
        assertEquals(18, AbilityRegistry.PATTERNS.size());
        ServerPlayer player = game.join("gold/coast", "gold/coast", "gold/coast", "gold/coast");
        game.tick(1);
        // The night asserts show the base values: 1.0 attack damage, 0.1 speed, 0 armor and 4.0
        // attack speed. In daylight the worn set adds 4 damage, multiplies speed by 1.28, adds 4
        // armor and adds 2 attack speed.
        assertEquals(1.0 + 4.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals(0.1 * (1 + 0.28), player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(4.0, player.getAttributeValue(Attributes.ARMOR), 1e-9);
        assertEquals(4.0 + 2.0, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);

        game.level.setBrightOutside(false);
        game.tick(1);
        // Daylight is restored before the asserts so later tests in the class still run by day;
        // the asserts read what the night tick left.
        game.level.setBrightOutside(true);
        assertEquals(1.0, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-9);
        assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR), 1e-9);
        assertEquals(4.0, player.getAttributeValue(Attributes.ATTACK_SPEED), 1e-9);
    }

    @Test
    void takingArmorOffRemovesModifiersAndEffectsOnTheNextTick() {
        ServerPlayer player = game.join("netherite/sentry", "netherite/sentry", "netherite/sentry", "netherite/sentry");
        game.tick(1);
        assertNotNull(player.getEffect(MobEffects.FIRE_RESISTANCE));
        // Sixteen armor while the full set is worn; both effect and armor must be gone one tick
        // after the slots are emptied.
        assertEquals(8.0 + 8.0, player.getAttributeValue(Attributes.ARMOR), 1e-9);

        // Four nulls empty every armor slot.
        TestGame.wear(player, null, null, null, null);
        game.tick(1);
        assertNull(player.getEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR), 1e-9);
        assertEquals(0.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-9);
    }

    @Test
    void lapisPullsAnOrbInRangeAndLeavesOneBeyond() {
        ServerPlayer player = game.join("lapis/coast", "lapis/coast", "lapis/coast", "lapis/coast");
        // The player stands at x 100, with the near orb 4 blocks away and the far one 8.2, so the
        // pull range lies between the two.
        player.snapTo(100, 0, 0);
        ExperienceOrb near = new ExperienceOrb(game.level);
        near.snapTo(104, 0.9, 0);
        ExperienceOrb far = new ExperienceOrb(game.level);
        far.snapTo(108.2, 0.9, 0);
        game.level.addFreshEntity(near);
        game.level.addFreshEntity(far);
        game.tick(1);
        // A negative x velocity means the near orb is moving back toward the player.
        assertTrue(near.getDeltaMovement().x() < 0, "pulled toward the player");
        assertEquals(0.0, far.getDeltaMovement().x());
    }
}
