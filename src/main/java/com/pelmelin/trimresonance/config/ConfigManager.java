/*
 * Keeps the live configuration in memory, loads it from trimresonance.json in the platform config
 * directory, and holds a separate synced copy set from an object or a JSON snapshot. Every parse
 * passes through TrimConfig.sanitized. Disk loads write the normalized result back and record the
 * file's modification time, so reloadIfChanged rereads only after an outside edit. State-changing
 * methods are synchronized, while the volatile fields let getConfig and getEffectiveClientConfig
 * read without the lock.
 */
package com.pelmelin.trimresonance.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmelin.trimresonance.TrimResonance;
import com.pelmelin.trimresonance.platform.PlatformBridge;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
    private static volatile TrimConfig config = TrimConfig.sanitized(new TrimConfig());
    private static volatile TrimConfig syncedServerConfig = null;
    /**
     * Long.MIN_VALUE differs from the -1 used for a missing file, so a reloadIfChanged before any
     * load goes to disk.
     */
    private static volatile long lastSeenModified = Long.MIN_VALUE;

    public static synchronized void init() {
        Path configPath = getConfigPath();
        // reloadFromDisk returns false only when an existing file cannot be read or parsed. The
        // current in-memory config is then kept and the broken file is left untouched, with its
        // timestamp recorded so polling does not retry until the file changes.
        if (!reloadFromDisk(true)) {
            config = TrimConfig.sanitized(config);
            if (!Files.exists(configPath)) {
                saveConfig();
            } else {
                lastSeenModified = getCurrentModifiedTime();
            }
        }
    }

    public static synchronized boolean reloadIfChanged() {
        long currentModified = getCurrentModifiedTime();
        // A file that stays missing reads as -1 each time, so it is recreated only if the last
        // recorded time was something else.
        if (currentModified == lastSeenModified) {
            return false;
        }
        return reloadFromDisk(true);
    }

    public static synchronized void loadConfig() {
        reloadFromDisk(true);
    }

    public static synchronized void saveConfig() {
        config = TrimConfig.sanitized(config);
        writeCanonicalConfig(config);
    }

    public static TrimConfig getConfig() {
        return config;
    }

    // A config received from the server takes precedence over the local one.
    public static TrimConfig getEffectiveClientConfig() {
        return syncedServerConfig != null ? syncedServerConfig : config;
    }

    public static synchronized void setSyncedServerConfig(TrimConfig serverConfig) {
        syncedServerConfig = TrimConfig.sanitized(serverConfig);
    }

    public static synchronized void setSyncedServerConfigJson(String json) {
        TrimConfig parsed = parseJson(json);
        if (parsed != null) {
            syncedServerConfig = parsed;
        }
    }

    public static synchronized void clearSyncedServerConfig() {
        syncedServerConfig = null;
    }

    public static synchronized String getConfigJson() {
        return GSON.toJson(TrimConfig.sanitized(config));
    }

    /**
     * Returns true after a successful read or after creating a default file. With
     * rewriteCanonicalFile true, the file is rewritten in pretty-printed form with null sections
     * filled. The time after that write becomes the recorded one, so the write itself does not
     * trigger the next reload.
     */
    private static boolean reloadFromDisk(boolean rewriteCanonicalFile) {
        Path configPath = getConfigPath();
        if (!Files.exists(configPath)) {
            config = TrimConfig.sanitized(new TrimConfig());
            writeCanonicalConfig(config);
            return true;
        }

        long observedModified = getCurrentModifiedTime();

        try (Reader reader = Files.newBufferedReader(configPath, StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file, which sanitized turns into defaults.
            TrimConfig loaded = GSON.fromJson(reader, TrimConfig.class);
            config = TrimConfig.sanitized(loaded);
            if (rewriteCanonicalFile) {
                writeCanonicalConfig(config);
            } else {
                lastSeenModified = observedModified;
            }
            return true;
        } catch (Exception e) {
            // Remember the timestamp so a broken file is not reloaded again until it changes.
            lastSeenModified = observedModified;
            TrimResonance.LOGGER.error("Failed to reload TrimResonance config from {}", configPath, e);
            return false;
        }
    }

    private static void writeCanonicalConfig(TrimConfig configToWrite) {
        Path configPath = getConfigPath();
        try {
            Files.createDirectories(configPath.getParent());
            try (Writer writer = Files.newBufferedWriter(configPath, StandardCharsets.UTF_8)) {
                GSON.toJson(TrimConfig.sanitized(configToWrite), writer);
            }
            // Skipped when the write fails, so the recorded time stays as it was.
            lastSeenModified = getCurrentModifiedTime();
        } catch (IOException e) {
            TrimResonance.LOGGER.error("Failed to save TrimResonance config to {}", configPath, e);
        }
    }

    /**
     * Returns null on malformed input, and setSyncedServerConfigJson then keeps the previous
     * synced config.
     */
    private static TrimConfig parseJson(String json) {
        try {
            TrimConfig parsed = GSON.fromJson(json, TrimConfig.class);
            return TrimConfig.sanitized(parsed);
        } catch (Exception e) {
            TrimResonance.LOGGER.error("Failed to parse synced TrimResonance config snapshot", e);
            return null;
        }
    }

    private static long getCurrentModifiedTime() {
        Path configPath = getConfigPath();
        try {
            return Files.exists(configPath) ? Files.getLastModifiedTime(configPath).toMillis() : -1L;
        } catch (IOException e) {
            TrimResonance.LOGGER.error("Failed to read config timestamp for {}", configPath, e);
            return -1L;
        }
    }

    private static Path getConfigPath() {
        return PlatformBridge.get().getConfigDir().resolve("trimresonance.json");
    }
}
