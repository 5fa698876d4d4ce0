// Stand-in for NeoForge's net.neoforged.neoforge.event.tick.LevelTickEvent (the loader can't be had here).
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    public static class Post extends LevelTickEvent {
        private final Level level;

        public Post(Level level) {
            this.level = level;
        }

        public Level getLevel() {
            return level;
        }
    }
}
