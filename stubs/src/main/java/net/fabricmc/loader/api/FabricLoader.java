// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader (the loader can't be had here): the config dir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** <game dir>/config; the game dir is the working directory unless -DgameDir names another. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "")).toAbsolutePath().resolve("config");
    }
}
