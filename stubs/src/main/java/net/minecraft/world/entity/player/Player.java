// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (the game can't be had here): melee attacks and experience.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int experienceLevel;
    public int totalExperience;

    public Player(Level level) {
        super(level);
    }

    /** A melee hit on the target with the player's attack damage. */
    public void attack(Entity target) {
        target.hurtOrSimulate(new DamageSource(), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    public void giveExperiencePoints(int amount) {
        // Unlike the game, experienceLevel never rises here.
        totalExperience += amount;
    }
}
