// Stand-in for NeoForge's net.neoforged.neoforge.event.tick.ServerTickEvent (the loader can't be had here).
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    public static class Post extends ServerTickEvent {
        private final MinecraftServer server;

        /**
         * No time-left supplier here, unlike NeoForge's Post.
         */
        public Post(MinecraftServer server) {
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
