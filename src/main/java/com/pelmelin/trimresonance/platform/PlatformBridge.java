/*
 * Holds a single global TrimPlatform that can be written only once. The first install wins and
 * later ones are ignored, and get throws until install has run.
 */
package com.pelmelin.trimresonance.platform;

public final class PlatformBridge {
    private static TrimPlatform platform;

    private PlatformBridge() {
    }

    public static synchronized void install(TrimPlatform newPlatform) {
        if (platform == null) {
            platform = newPlatform;
        }
    }

    public static TrimPlatform get() {
        if (platform == null) {
            throw new IllegalStateException("TrimResonance platform was accessed before installation");
        }

        return platform;
    }
}
