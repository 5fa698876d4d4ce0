// Stand-in for Minecraft's net.minecraft.world.entity.ai.targeting.TargetingConditions (the game can't be had here): whether a mob may target an entity.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static TargetingConditions forCombat() {
        return new TargetingConditions();
    }

    /** A mob may target another living entity that is still alive. */
    public boolean test(ServerLevel level, LivingEntity attacker, LivingEntity target) {
        // Unlike the game, there are no range, sight, team, difficulty or game-mode checks.
        return attacker != target && target.getHealth() > 0;
    }
}
