/*
 * Sets up the loader-independent core once per process: it installs the given platform into
 * PlatformBridge, loads configuration through ConfigManager, then fills AbilityRegistry with every
 * material and pattern handler. Loader-specific entry points are expected to call init with their
 * own TrimPlatform; repeated calls return immediately once a call has finished. The steps run in a
 * fixed order: the platform is installed, then the config is loaded, then abilities are
 * registered, and only after all three does the class count as initialized.
 */
package com.pelmelin.trimresonance;

import com.pelmelin.trimresonance.ability.AbilityRegistry;
import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.handler.material.AmethystMaterialHandler;
import com.pelmelin.trimresonance.handler.material.CopperMaterialHandler;
import com.pelmelin.trimresonance.handler.material.DiamondMaterialHandler;
import com.pelmelin.trimresonance.handler.material.EmeraldMaterialHandler;
import com.pelmelin.trimresonance.handler.material.GoldMaterialHandler;
import com.pelmelin.trimresonance.handler.material.IronMaterialHandler;
import com.pelmelin.trimresonance.handler.material.LapisMaterialHandler;
import com.pelmelin.trimresonance.handler.material.NetheriteMaterialHandler;
import com.pelmelin.trimresonance.handler.material.QuartzMaterialHandler;
import com.pelmelin.trimresonance.handler.material.RedstoneMaterialHandler;
import com.pelmelin.trimresonance.handler.material.ResinMaterialHandler;
import com.pelmelin.trimresonance.handler.pattern.BoltPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.CoastPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.DunePatternHandler;
import com.pelmelin.trimresonance.handler.pattern.EyePatternHandler;
import com.pelmelin.trimresonance.handler.pattern.FlowPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.HostPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.RaiserPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.RibPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.SentryPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.ShaperPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.SilencePatternHandler;
import com.pelmelin.trimresonance.handler.pattern.SnoutPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.SpirePatternHandler;
import com.pelmelin.trimresonance.handler.pattern.TidePatternHandler;
import com.pelmelin.trimresonance.handler.pattern.VexPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.WardPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.WayfinderPatternHandler;
import com.pelmelin.trimresonance.handler.pattern.WildPatternHandler;
import com.pelmelin.trimresonance.platform.PlatformBridge;
import com.pelmelin.trimresonance.platform.TrimPlatform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loader-independent shared logic entry point.
 */
public final class TrimResonance {

    public static final String MOD_ID = "trimresonance";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set only at the very end of init, so if config loading or registration throws, the flag
     * stays false and the next init call repeats every step, including installing the platform
     * again.
     */
    private static boolean initialized;

    private TrimResonance() {
    }

    /**
     * Synchronized together with the flag check so that two threads calling at once cannot both
     * pass the guard and register the handlers twice.
     */
    public static synchronized void init(TrimPlatform platform) {
        if (initialized) {
            return;
        }

        PlatformBridge.install(platform);

        LOGGER.info("[TrimResonance] Initializing shared core...");
        ConfigManager.init();
        LOGGER.info("[TrimResonance] Config loaded.");
        // Registration runs after the config has loaded, so handler constructors run with the
        // config already available.
        registerAbilities();

        initialized = true;
        LOGGER.info("[TrimResonance] Shared core initialized.");
    }

    /**
     * Each handler goes into a map keyed by its own id, so a handler whose id matches an earlier
     * one replaces it rather than adding an entry.
     */
    private static void registerAbilities() {
        // Materials
        AbilityRegistry.register(new RedstoneMaterialHandler());
        AbilityRegistry.register(new GoldMaterialHandler());
        AbilityRegistry.register(new ResinMaterialHandler());
        AbilityRegistry.register(new IronMaterialHandler());
        AbilityRegistry.register(new AmethystMaterialHandler());
        AbilityRegistry.register(new CopperMaterialHandler());
        AbilityRegistry.register(new DiamondMaterialHandler());
        AbilityRegistry.register(new NetheriteMaterialHandler());
        AbilityRegistry.register(new EmeraldMaterialHandler());
        AbilityRegistry.register(new LapisMaterialHandler());
        AbilityRegistry.register(new QuartzMaterialHandler());
        // Logs the map size rather than the number of calls; with eleven handlers and distinct ids
        // it reports 11, and fewer if two ids collide or more if the map already held entries.
        LOGGER.info("[TrimResonance] Registered {} material abilities.", AbilityRegistry.MATERIALS.size());

        // Patterns
        AbilityRegistry.register(new BoltPatternHandler());
        AbilityRegistry.register(new CoastPatternHandler());
        AbilityRegistry.register(new DunePatternHandler());
        AbilityRegistry.register(new EyePatternHandler());
        AbilityRegistry.register(new FlowPatternHandler());
        AbilityRegistry.register(new HostPatternHandler());
        AbilityRegistry.register(new RaiserPatternHandler());
        AbilityRegistry.register(new RibPatternHandler());
        AbilityRegistry.register(new SentryPatternHandler());
        AbilityRegistry.register(new ShaperPatternHandler());
        AbilityRegistry.register(new SilencePatternHandler());
        AbilityRegistry.register(new SnoutPatternHandler());
        AbilityRegistry.register(new SpirePatternHandler());
        AbilityRegistry.register(new TidePatternHandler());
        AbilityRegistry.register(new VexPatternHandler());
        AbilityRegistry.register(new WayfinderPatternHandler());
        AbilityRegistry.register(new WardPatternHandler());
        AbilityRegistry.register(new WildPatternHandler());
        // The same size-based count applies here, with eighteen pattern handlers expected to give
        // 18.
        LOGGER.info("[TrimResonance] Registered {} pattern abilities.", AbilityRegistry.PATTERNS.size());
    }
}
