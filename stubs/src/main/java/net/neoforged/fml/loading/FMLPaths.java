// Stand-in for NeoForge's net.neoforged.fml.loading.FMLPaths (the loader can't be had here): the config dir.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /** <game dir>/config; the game dir is the working directory unless -DgameDir names another. */
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("gameDir", "")).toAbsolutePath().resolve("config");
    }
}
