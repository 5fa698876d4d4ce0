/*
 * Describes the whole configuration as a tree of public fields with default values: a general
 * switch, eleven material sections and eighteen pattern sections. Gson maps each field name
 * straight to a JSON key and builds objects through their no-argument constructors, so keys absent
 * from a file keep these defaults. A key given as null, however, replaces a section with null.
 * sanitized repairs that case by putting a default object into every null section, and
 * ConfigManager calls it after every parse and before every write.
 */
package com.pelmelin.trimresonance.config;

public class TrimConfig {
    /**
     * Renaming any field here renames its JSON key. Gson ignores the old key in existing files, so
     * the value falls back to its default, and the next canonical rewrite drops the old key.
     */
    public General general = new General();
    public Materials materials = new Materials();
    public Patterns patterns = new Patterns();

    /**
     * Mutates and returns the given instance rather than a copy, or a fresh default when given
     * null, so callers passing the live config change it in place. Only null references are
     * filled; numeric and boolean values are left as they are.
     */
    public static TrimConfig sanitized(TrimConfig config) {
        TrimConfig sanitized = config != null ? config : new TrimConfig();

        if (sanitized.general == null) {
            sanitized.general = new General();
        }
        if (sanitized.materials == null) {
            sanitized.materials = new Materials();
        }
        if (sanitized.patterns == null) {
            sanitized.patterns = new Patterns();
        }

        // Example: a file holding "materials": {"gold": null} deserializes with gold set to null
        // and the other ten materials at their defaults; this check puts back a Gold with all
        // default values.
        if (sanitized.materials.gold == null) {
            sanitized.materials.gold = new Materials.Gold();
        }
        if (sanitized.materials.netherite == null) {
            sanitized.materials.netherite = new Materials.Netherite();
        }
        if (sanitized.materials.iron == null) {
            sanitized.materials.iron = new Materials.Iron();
        }
        if (sanitized.materials.amethyst == null) {
            sanitized.materials.amethyst = new Materials.Amethyst();
        }
        if (sanitized.materials.diamond == null) {
            sanitized.materials.diamond = new Materials.Diamond();
        }
        if (sanitized.materials.copper == null) {
            sanitized.materials.copper = new Materials.Copper();
        }
        if (sanitized.materials.redstone == null) {
            sanitized.materials.redstone = new Materials.Redstone();
        }
        if (sanitized.materials.emerald == null) {
            sanitized.materials.emerald = new Materials.Emerald();
        }
        if (sanitized.materials.quartz == null) {
            sanitized.materials.quartz = new Materials.Quartz();
        }
        if (sanitized.materials.lapis == null) {
            sanitized.materials.lapis = new Materials.Lapis();
        }
        if (sanitized.materials.resin == null) {
            sanitized.materials.resin = new Materials.Resin();
        }

        // Each pattern section gets the same check. A new section field added to Patterns or
        // Materials needs a matching check here, or an explicit null in a file or synced snapshot
        // survives sanitizing.
        if (sanitized.patterns.bolt == null) {
            sanitized.patterns.bolt = new Patterns.Bolt();
        }
        if (sanitized.patterns.coast == null) {
            sanitized.patterns.coast = new Patterns.Coast();
        }
        if (sanitized.patterns.dune == null) {
            sanitized.patterns.dune = new Patterns.Dune();
        }
        if (sanitized.patterns.eye == null) {
            sanitized.patterns.eye = new Patterns.Eye();
        }
        if (sanitized.patterns.flow == null) {
            sanitized.patterns.flow = new Patterns.Flow();
        }
        if (sanitized.patterns.host == null) {
            sanitized.patterns.host = new Patterns.Host();
        }
        if (sanitized.patterns.raiser == null) {
            sanitized.patterns.raiser = new Patterns.Raiser();
        }
        if (sanitized.patterns.rib == null) {
            sanitized.patterns.rib = new Patterns.Rib();
        }
        if (sanitized.patterns.sentry == null) {
            sanitized.patterns.sentry = new Patterns.Sentry();
        }
        if (sanitized.patterns.shaper == null) {
            sanitized.patterns.shaper = new Patterns.Shaper();
        }
        if (sanitized.patterns.silence == null) {
            sanitized.patterns.silence = new Patterns.Silence();
        }
        if (sanitized.patterns.snout == null) {
            sanitized.patterns.snout = new Patterns.Snout();
        }
        if (sanitized.patterns.spire == null) {
            sanitized.patterns.spire = new Patterns.Spire();
        }
        if (sanitized.patterns.tide == null) {
            sanitized.patterns.tide = new Patterns.Tide();
        }
        if (sanitized.patterns.vex == null) {
            sanitized.patterns.vex = new Patterns.Vex();
        }
        if (sanitized.patterns.wayfinder == null) {
            sanitized.patterns.wayfinder = new Patterns.Wayfinder();
        }
        if (sanitized.patterns.ward == null) {
            sanitized.patterns.ward = new Patterns.Ward();
        }
        if (sanitized.patterns.wild == null) {
            sanitized.patterns.wild = new Patterns.Wild();
        }

        return sanitized;
    }

    /**
     * Holds only a primitive, so sanitized checks nothing inside it.
     */
    public static class General {
        public boolean masterEnable = true;
    }

    /**
     * Each field is built at construction, so a freshly constructed TrimConfig has no null
     * material; nulls come from deserialized input.
     */
    public static class Materials {
        public Gold gold = new Gold();
        public Netherite netherite = new Netherite();
        public Iron iron = new Iron();
        public Amethyst amethyst = new Amethyst();
        public Diamond diamond = new Diamond();
        public Copper copper = new Copper();
        public Redstone redstone = new Redstone();
        public Emerald emerald = new Emerald();
        public Quartz quartz = new Quartz();
        public Lapis lapis = new Lapis();
        public Resin resin = new Resin();

        /**
         * Six settings, the most of any material section; a file may omit any of them and keep
         * these defaults.
         */
        public static class Gold {
            public boolean enabled = true;
            public boolean daytimeRestriction = true;
            public double damagePerPiece = 1.0;
            public double speedPerPiece = 0.07;
            public double armorPerPiece = 1.0;
            public double attackSpeedPerPiece = 0.5;
        }

        public static class Netherite {
            public boolean enabled = true;
            public double armorPerPiece = 2.0;
            public double toughnessPerPiece = 1.0;
            public double dodgePerPiece = 0.075;
        }

        public static class Iron {
            public boolean enabled = true;
            public double miningPerPiece = 1.0;
            public boolean grantsHaste = true;
        }

        public static class Amethyst {
            public boolean enabled = true;
            public double negateProcChance = 0.05;
            public double damageMultPerPiece = 0.5;
            public double damageProcChance = 0.05;
        }

        public static class Diamond {
            public boolean enabled = true;
            public double damageReductionPerPiece = 0.05;
        }

        public static class Copper {
            public boolean enabled = true;
            public boolean requiresThunder = true;
            public boolean requiresSkyAccess = true;
        }

        public static class Redstone {
            public boolean enabled = true;
            public double speedPerPiece = 0.12;
        }

        public static class Emerald {
            public boolean enabled = true;
            /**
             * With these defaults, 4 times 0.0625 equals the maxDiscount of 0.25.
             */
            public double discountPerPiece = 0.0625;
            public double maxDiscount = 0.25;
        }

        public static class Quartz {
            public boolean enabled = true;
            public double xpBonusPerPiece = 0.25;
        }

        public static class Lapis {
            public boolean enabled = true;
            /**
             * Declared as int, so a fractional value such as 4.5 in the file makes Gson throw.
             * ConfigManager then keeps its previous config for the whole file, not just this one
             * field.
             */
            public int requiredPieces = 4;
            public double magnetRange = 8.0;
        }

        public static class Resin {
            public boolean enabled = true;
            public double damageMultiplierPerPiece = 0.0625;
        }
    }

    /**
     * Eighteen sections, one per pattern; fourteen hold only an enabled flag and four add one
     * double.
     */
    public static class Patterns {
        public Bolt bolt = new Bolt();
        public Coast coast = new Coast();
        public Dune dune = new Dune();
        public Eye eye = new Eye();
        public Flow flow = new Flow();
        public Host host = new Host();
        public Raiser raiser = new Raiser();
        public Rib rib = new Rib();
        public Sentry sentry = new Sentry();
        public Shaper shaper = new Shaper();
        public Silence silence = new Silence();
        public Snout snout = new Snout();
        public Spire spire = new Spire();
        public Tide tide = new Tide();
        public Vex vex = new Vex();
        public Wayfinder wayfinder = new Wayfinder();
        public Ward ward = new Ward();
        public Wild wild = new Wild();

        /**
         * As nested objects, each pattern appears in the JSON as an object such as "bolt":
         * {"enabled": true}, and sanitized can replace a null one with a default whose enabled is
         * true.
         */
        public static class Bolt { public boolean enabled = true; }
        public static class Coast { public boolean enabled = true; }
        public static class Dune { public boolean enabled = true; }
        public static class Eye { public boolean enabled = true; }
        public static class Host { public boolean enabled = true; }
        public static class Shaper { public boolean enabled = true; }
        public static class Silence { public boolean enabled = true; }
        public static class Snout { public boolean enabled = true; }
        public static class Spire { public boolean enabled = true; }
        public static class Tide { public boolean enabled = true; }
        public static class Vex { public boolean enabled = true; }
        public static class Wayfinder { public boolean enabled = true; }
        public static class Ward { public boolean enabled = true; }
        public static class Wild { public boolean enabled = true; }

        /**
         * Doubles such as speedPerPiece accept any JSON number, including integers like 1, which
         * Gson converts. A non-numeric value makes the whole load fail.
         */
        public static class Flow {
            public boolean enabled = true;
            public double speedPerPiece = 0.05;
        }

        public static class Raiser {
            public boolean enabled = true;
            public double damagePerPiece = 1.0;
        }

        public static class Rib {
            public boolean enabled = true;
            public double healthPerPiece = 2.0;
        }

        public static class Sentry {
            public boolean enabled = true;
            public double armorPerPiece = 2.0;
        }
    }
}
