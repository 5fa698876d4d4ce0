// Stand-in for NeoForge's net.neoforged.api.distmarker.Dist (the loader can't be had here).
package net.neoforged.api.distmarker;

public enum Dist {
    /**
     * DEDICATED_SERVER is left out; the loader's enum has it.
     */
    CLIENT
}
