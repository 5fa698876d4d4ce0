/*
 * Adds the mod's armor-trim "resonance" lines to the tooltip of any item stack that carries a trim
 * component. appendTooltip reads the trim's material and pattern ids, asks TrimHandler how many
 * pieces of each the local player has, and picks a config object based on whether the session has
 * an integrated server. Without Shift held it adds a one-line summary. With Shift held it hands
 * off to addMaterialStats and addPatternStats, which scale the config's per-piece values by the
 * piece count and format them with the fmt helpers.
 */
package com.pelmelin.trimresonance.client;

import com.pelmelin.trimresonance.config.ConfigManager;
import com.pelmelin.trimresonance.config.TrimConfig;
import com.pelmelin.trimresonance.handler.TrimHandler;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.trim.ArmorTrim;

import org.lwjgl.glfw.GLFW;

/**
 * Static-only helper with no state; every call builds its lines fresh from the stack, the player
 * and the config.
 */
public final class TooltipAppender {
    private TooltipAppender() {}

    /**
     * Appends to the caller's list and never removes lines, so its output follows whatever the
     * game or other listeners have already added. Stacks without a trim return before anything is
     * touched.
     */
    public static void appendTooltip(ItemStack stack, List<Component> lines) {
        ArmorTrim trim = stack.get(DataComponents.TRIM);
        if (trim == null) return;

        // An unbound holder with no registry key gives an empty id, so the name shown is empty and
        // the stat switches fall to their default branch. The full ids (namespace included) are
        // used to look up piece counts, while the bare paths pick the stat text and display name.
        String matFullId = trim.material().unwrapKey().map(k -> k.identifier().toString()).orElse("");
        String matId = trim.material().unwrapKey().map(k -> k.identifier().getPath()).orElse("");
        String patFullId = trim.pattern().unwrapKey().map(k -> k.identifier().toString()).orElse("");
        String patId = trim.pattern().unwrapKey().map(k -> k.identifier().getPath()).orElse("");

        LocalPlayer player = Minecraft.getInstance().player;
        // Counts default to 1 and are clamped to at least 1, so a trimmed item the player isn't
        // wearing, or a tooltip shown with no player loaded, still previews the one-piece bonus
        // rather than zero.
        int matPieces = 1;
        int patPieces = 1;
        if (player != null) {
            matPieces = Math.max(1, TrimHandler.getMaterialCounts(player).getOrDefault(matFullId, 0));
            patPieces = Math.max(1, TrimHandler.getPatternCounts(player).getOrDefault(patFullId, 0));
        }

        String matName = capitalize(matId);
        String patName = capitalize(patId);

        // Shift is read by polling the raw GLFW key state for both shift keys on every tooltip
        // build. Any exception from that poll is swallowed and the compact view is shown.
        boolean isShiftDown = false;
        if (Minecraft.getInstance().getWindow() != null) {
            long window = Minecraft.getInstance().getWindow().handle();
            try {
                isShiftDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS
                        || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
            } catch (Exception ignored) {}
        }

        // Determine synchronized configuration values based on connection mode
        Minecraft client = Minecraft.getInstance();
        TrimConfig cfg = client.hasSingleplayerServer() ? ConfigManager.getConfig() : ConfigManager.getEffectiveClientConfig();

        // Compact view: a blank spacer, one "material / pattern" line, and a hint, then returns
        // before any stat lines are built.
        if (!isShiftDown) {
            lines.add(Component.literal(""));
            lines.add(Component.literal("Resonance: ").withStyle(ChatFormatting.GOLD)
                    .append(Component.literal(matName).withStyle(ChatFormatting.AQUA))
                    .append(Component.literal(" / ").withStyle(ChatFormatting.GRAY))
                    .append(Component.literal(patName).withStyle(ChatFormatting.LIGHT_PURPLE))
            );
            lines.add(Component.literal("Hold [SHIFT] for details").withStyle(ChatFormatting.DARK_GRAY));
            return;
        }

        lines.add(Component.literal(""));
        lines.add(Component.literal("Resonance Status").withStyle(ChatFormatting.GOLD));

        // Material stats are always listed, even at one piece. Patterns have a two-piece gate
        // below.
        lines.add(Component.literal("- " + matName + " Material (" + matPieces + "/4)").withStyle(ChatFormatting.AQUA));
        addMaterialStats(matId, matPieces, cfg, lines);

        // Below two pieces the pattern header is greyed out and its stats are replaced with the
        // red activation notice. For example, a count of 1 shows "(1/4)" in dark gray plus the
        // notice.
        ChatFormatting patFormat = patPieces >= 2 ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.DARK_GRAY;
        lines.add(Component.literal("- " + patName + " Pattern (" + patPieces + "/4)").withStyle(patFormat));
        if (patPieces < 2) {
            lines.add(Component.literal("  [Requires 2 Pieces to Activate]").withStyle(ChatFormatting.RED));
        } else {
            addPatternStats(patId, patPieces, cfg, lines);
        }
    }

    /**
     * Matches on the path alone, so a material from any namespace whose path equals one of these
     * cases gets that case's text. Each numeric line multiplies a per-piece config value by
     * pieces, e.g. gold damagePerPiece 0.5 at 3 pieces gives 1.5 and shows "+1.5 Attack Damage".
     */
    private static void addMaterialStats(String matId, int pieces, TrimConfig cfg, List<Component> lines) {
        switch (matId) {
            case "gold" -> {
                lines.add(Component.literal("  +" + fmt(cfg.materials.gold.damagePerPiece * pieces) + " Attack Damage").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  +" + fmtPct(cfg.materials.gold.speedPerPiece * pieces) + " Movement Speed").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  +" + fmt(cfg.materials.gold.armorPerPiece * pieces) + " Armor").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  +" + fmt(cfg.materials.gold.attackSpeedPerPiece * pieces) + " Attack Speed").withStyle(ChatFormatting.GRAY));
                // The restriction note is shown only when the config enables it, so the tooltip
                // follows the active config rather than fixed text.
                if (cfg.materials.gold.daytimeRestriction) {
                    lines.add(Component.literal("  Requires Overworld daylight and sky access").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "redstone" -> lines.add(Component.literal("  +" + fmtPct(cfg.materials.redstone.speedPerPiece * pieces) + " Movement Speed").withStyle(ChatFormatting.GRAY));
            case "iron" -> {
                lines.add(Component.literal("  +" + fmt(cfg.materials.iron.miningPerPiece * pieces) + " Mining Efficiency").withStyle(ChatFormatting.GRAY));
                // Haste II is listed as active only when the config grants it and all four pieces
                // are worn. With the flag on and fewer pieces it becomes a dimmed "at 4 pieces"
                // hint, and with the flag off neither line appears.
                if (cfg.materials.iron.grantsHaste && pieces >= 4) {
                    lines.add(Component.literal("  Haste II").withStyle(ChatFormatting.GRAY));
                } else if (cfg.materials.iron.grantsHaste) {
                    lines.add(Component.literal("  Haste II at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "netherite" -> {
                lines.add(Component.literal("  Fire Resistance").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  +" + fmt(cfg.materials.netherite.armorPerPiece * pieces) + " Armor, +" + fmt(cfg.materials.netherite.toughnessPerPiece * pieces) + " Toughness").withStyle(ChatFormatting.GRAY));
                // Chances stored as fractions are scaled to percent before formatting, e.g.
                // dodgePerPiece 0.125 at 2 pieces gives 25 and shows "25% chance".
                lines.add(Component.literal("  " + fmtNum(cfg.materials.netherite.dodgePerPiece * 100.0 * pieces) + "% chance to Dodge hits").withStyle(ChatFormatting.GRAY));
            }
            // The discount is capped before it is converted to percent. With discountPerPiece
            // 0.25, 4 pieces and maxDiscount 0.5, min(0.5, 1.0) = 0.5 shows "-50%".
            case "emerald" -> lines.add(Component.literal("  -" + fmtNum(Math.min(cfg.materials.emerald.maxDiscount, cfg.materials.emerald.discountPerPiece * pieces) * 100.0) + "% Villager Trade Costs").withStyle(ChatFormatting.GRAY));
            case "diamond" -> {
                lines.add(Component.literal("  -" + fmtNum(cfg.materials.diamond.damageReductionPerPiece * 100.0 * pieces) + "% Damage Taken").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  Ignored by bypass-resistance damage").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "copper" -> {
                lines.add(Component.literal("  Projectiles call lightning on entity hits").withStyle(ChatFormatting.GRAY));
                lines.add(Component.literal("  Block hits only work on lightning rods").withStyle(ChatFormatting.DARK_GRAY));
                if (cfg.materials.copper.requiresThunder) {
                    lines.add(Component.literal("  Requires thunderstorm weather").withStyle(ChatFormatting.DARK_GRAY));
                }
                if (cfg.materials.copper.requiresSkyAccess) {
                    lines.add(Component.literal("  Requires sky visibility").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "quartz" -> lines.add(Component.literal("  +" + fmtNum(cfg.materials.quartz.xpBonusPerPiece * 100.0 * pieces) + "% XP Gain from all sources").withStyle(ChatFormatting.GRAY));
            case "lapis" -> {
                lines.add(Component.literal("  XP Magnet (pulls orbs within " + fmtNum(cfg.materials.lapis.magnetRange) + " blocks)").withStyle(ChatFormatting.GRAY));
                // Lapis uses its own configurable threshold instead of the fixed four, and the
                // magnet line is listed either way, with the red notice added while below it.
                if (pieces < cfg.materials.lapis.requiredPieces) {
                    lines.add(Component.literal("  [Requires " + cfg.materials.lapis.requiredPieces + " Pieces to Activate]").withStyle(ChatFormatting.RED));
                }
            }
            case "resin" -> lines.add(Component.literal("  +" + fmtNum(cfg.materials.resin.damageMultiplierPerPiece * 100.0 * pieces) + "% Sneaking Melee Damage").withStyle(ChatFormatting.GRAY));
            case "amethyst" -> {
                lines.add(Component.literal("  " + fmtNum(cfg.materials.amethyst.negateProcChance * 100.0 * pieces) + "% chance to negate incoming damage").withStyle(ChatFormatting.GRAY));
                // The outgoing multiplier is 1 plus the scaled bonus, e.g. damageMultPerPiece 0.25
                // at 2 pieces gives "1.5x".
                lines.add(Component.literal("  " + fmtNum(cfg.materials.amethyst.damageProcChance * 100.0 * pieces) + "% chance to deal " + fmtNum(1.0 + cfg.materials.amethyst.damageMultPerPiece * pieces) + "x outgoing damage").withStyle(ChatFormatting.GRAY));
            }
            // Any material path not listed here, including the empty id, gets a generic line.
            default -> lines.add(Component.literal("  Resonance effect active").withStyle(ChatFormatting.GRAY));
        }
    }

    /**
     * Only reached with at least two pieces. Most cases list a base effect and then either the
     * four-piece extras in gray or the same extras as dimmed "at 4 pieces" hints.
     */
    private static void addPatternStats(String patId, int pieces, TrimConfig cfg, List<Component> lines) {
        ChatFormatting color = ChatFormatting.GRAY;
        switch (patId) {
            case "bolt" -> {
                lines.add(Component.literal("  Conduit Power in rain or water").withStyle(color));
                // Some cases (bolt, shaper, spire, wild) add their upgrade line only when it
                // applies and show no hint below the threshold.
                if (pieces >= 4) lines.add(Component.literal("  Conduit Power II").withStyle(color));
            }
            case "coast" -> {
                lines.add(Component.literal("  Dolphin's Grace while submerged").withStyle(color));
                // This hint is always shown, whatever the piece count.
                lines.add(Component.literal("  Scales to amplifier III at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "dune" -> {
                lines.add(Component.literal("  Fire Resistance in hot biomes").withStyle(color));
                if (pieces >= 4) {
                    lines.add(Component.literal("  Slow Falling in hot biomes").withStyle(color));
                    lines.add(Component.literal("  Husks and Strays ignore you").withStyle(color));
                } else {
                    lines.add(Component.literal("  Slow Falling in hot biomes at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                    lines.add(Component.literal("  Husks and Strays ignore you at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "eye" -> {
                lines.add(Component.literal("  Night Vision in low light").withStyle(color));
                if (pieces >= 4) {
                    lines.add(Component.literal("  Hero of the Village in daylight with sky access").withStyle(color));
                    lines.add(Component.literal("  Evokers and Pillagers ignore you").withStyle(color));
                } else {
                    lines.add(Component.literal("  Hero of the Village at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                    lines.add(Component.literal("  Evokers and Pillagers ignore you at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "flow" -> {
                // flowing speed is a fraction per piece shown as a percent, e.g. 0.125 at 2 pieces
                // shows "+25% Movement Speed".
                lines.add(Component.literal("  +" + fmtPct(cfg.patterns.flow.speedPerPiece * pieces) + " Movement Speed").withStyle(color));
                // Step height is gated at three pieces rather than four.
                if (pieces >= 3) lines.add(Component.literal("  Increased Step Height").withStyle(color));
            }
            case "host" -> {
                lines.add(Component.literal("  Slow Falling while sneaking").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Phantoms ignore you").withStyle(color));
                else lines.add(Component.literal("  Phantoms ignore you at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "raiser" -> lines.add(Component.literal("  +" + fmt(cfg.patterns.raiser.damagePerPiece * pieces) + " Attack Damage").withStyle(color));
            case "rib" -> {
                lines.add(Component.literal("  +" + fmt(cfg.patterns.rib.healthPerPiece * pieces) + " Max Health").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Knockback Resistance").withStyle(color));
                else lines.add(Component.literal("  Knockback Resistance at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "sentry" -> lines.add(Component.literal("  +" + fmt(cfg.patterns.sentry.armorPerPiece * pieces) + " Armor").withStyle(color));
            case "shaper" -> {
                lines.add(Component.literal("  Haste + Mining Speed").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Haste II").withStyle(color));
            }
            case "silence" -> {
                lines.add(Component.literal("  Invisibility while sneaking").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Speed while sneaking").withStyle(color));
                else lines.add(Component.literal("  Speed while sneaking at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "snout" -> {
                lines.add(Component.literal("  Fire Resistance in the Nether").withStyle(color));
                if (pieces >= 4) {
                    lines.add(Component.literal("  Strength in the Nether").withStyle(color));
                    lines.add(Component.literal("  Hoglins and Piglin Brutes ignore you").withStyle(color));
                } else {
                    lines.add(Component.literal("  Strength in the Nether at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                    lines.add(Component.literal("  Hoglins and Piglin Brutes ignore you at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "spire" -> {
                lines.add(Component.literal("  Slow Falling").withStyle(color));
                // Both checks run, so four pieces lists Jump Boost and Jump Boost II together.
                if (pieces >= 3) lines.add(Component.literal("  Jump Boost").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Jump Boost II").withStyle(color));
            }
            case "tide" -> {
                lines.add(Component.literal("  Water Breathing").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Haste while submerged").withStyle(color));
                else lines.add(Component.literal("  Haste while submerged at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "vex" -> {
                lines.add(Component.literal("  Speed").withStyle(color));
                if (pieces >= 4) {
                    lines.add(Component.literal("  Resistance").withStyle(color));
                    lines.add(Component.literal("  Vexes ignore you").withStyle(color));
                } else {
                    lines.add(Component.literal("  Resistance at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                    lines.add(Component.literal("  Vexes ignore you at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "wayfinder" -> {
                // Wayfinder replaces its base Luck line at four pieces instead of adding to it.
                if (pieces >= 4) {
                    lines.add(Component.literal("  Luck II").withStyle(color));
                    lines.add(Component.literal("  Saturation").withStyle(color));
                } else {
                    lines.add(Component.literal("  Luck").withStyle(color));
                    lines.add(Component.literal("  Luck II and Saturation at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
                }
            }
            case "ward" -> {
                lines.add(Component.literal("  Resistance").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Absorption hearts").withStyle(color));
                else lines.add(Component.literal("  Absorption hearts at 4 pieces").withStyle(ChatFormatting.DARK_GRAY));
            }
            case "wild" -> {
                lines.add(Component.literal("  Regeneration when hurt").withStyle(color));
                if (pieces >= 4) lines.add(Component.literal("  Regeneration II").withStyle(color));
            }
            // Any unlisted pattern path, including the empty id, gets a generic line.
            default -> lines.add(Component.literal("  Pattern effect active").withStyle(color));
        }
    }

    /**
     * Whole values print with no decimals and others with one, e.g. 2.0 gives "2" and 1.25 gives
     * "1.2" or "1.3" depending on rounding. The comma replacement keeps a dot in locales whose
     * String.format writes a decimal comma.
     */
    private static String fmt(double val) {
        if (val == Math.floor(val)) {
            return String.format("%.0f", val);
        }
        return String.format("%.1f", val).replace(",", ".");
    }

    /**
     * Takes a fraction and prints it as a percent with the sign included, e.g. 0.25 gives "25%"
     * and 0.125 gives "12.5%".
     */
    private static String fmtPct(double val) {
        double pct = val * 100.0;
        if (pct == Math.floor(pct)) {
            return String.format("%.0f%%", pct);
        }
        return String.format("%.1f%%", pct).replace(",", ".");
    }

    /**
     * Same rules as fmt, used where the caller has already scaled the value to percent or it is a
     * plain count.
     */
    private static String fmtNum(double val) {
        if (val == Math.floor(val)) {
            return String.format("%.0f", val);
        }
        return String.format("%.1f", val).replace(",", ".");
    }

    /**
     * Splits on underscores, upper-cases each word's first letter and joins with spaces, e.g.
     * "sky_blue" becomes "Sky Blue".
     */
    private static String capitalize(String str) {
        // Null and empty input are returned unchanged, so an unknown id yields an empty name.
        if (str == null || str.isEmpty()) return str;
        String[] parts = str.split("_");
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Empty parts from leading, trailing or doubled underscores are skipped, so "a__b"
            // gives "A B" with a single space.
            if (!part.isEmpty()) {
                if (builder.length() > 0) builder.append(' ');
                builder.append(part.substring(0, 1).toUpperCase()).append(part.substring(1));
            }
        }
        return builder.toString();
    }
}
