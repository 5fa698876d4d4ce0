// Stand-in for NeoForge's net.neoforged.fml.loading.FMLEnvironment (the loader can't be had here): the stand-in game is always a client with its integrated server.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private FMLEnvironment() {
    }

    public static Dist getDist() {
        return Dist.CLIENT;
    }
}
