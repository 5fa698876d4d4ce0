// The start (an example, not part of the game): does the game's part around the mod for one player
// wearing up to four trimmed pieces, and prints what that player would see.
// Usage: Start fabric|neoforge [material/pattern ...], e.g. Start fabric gold/sentry gold/sentry iron/rib
package host;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.item.equipment.trim.TrimPattern;
import net.neoforged.fml.loading.FMLPaths;

public final class Start {
    /** Where the pieces go, in the order given. */
    public static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        String loader = args[0];
        Loader.load(loader);

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        for (int i = 1; i < args.length && i <= SLOTS.length; i++) {
            String[] trim = args[i].split("/");
            player.setItemSlot(SLOTS[i - 1], piece(trim[0], trim[1]));
        }
        Minecraft client = Minecraft.getInstance();
        client.connect(server, player, true);
        // Server and client tick in turn on one thread, 40 times with no wait; in the game the
        // integrated server ticks on its own thread at 20 ticks a second.
        for (int tick = 0; tick < 40; tick++) {
            server.tickServer();
            client.tick();
        }

        Path configDir = loader.equals("fabric") ? FabricLoader.getInstance().getConfigDir() : FMLPaths.CONFIGDIR.get();
        try (Stream<Path> files = Files.list(configDir)) {
            files.forEach(file -> System.out.println("Config file: " + file));
        }
        System.out.println("Attributes changed:");
        for (Field field : Attributes.class.getFields()) {
            @SuppressWarnings("unchecked")
            Holder<Attribute> attribute = (Holder<Attribute>) field.get(null);
            double base = attribute.value().getDefaultValue();
            double value = player.getAttributeValue(attribute);
            if (value != base) {
                System.out.println("  " + attribute.unwrapKey().orElseThrow().identifier() + ": " + base + " -> " + value);
            }
        }
        System.out.println("Active effects:");
        for (MobEffectInstance effect : player.getActiveEffects()) {
            System.out.println("  " + effect.getEffect().unwrapKey().orElseThrow().identifier() + " " + (effect.getAmplifier() + 1));
        }
        System.out.println("Advancements granted: " + player.getAdvancements().done());
        System.out.println("Tooltip of the first piece:");
        for (Component line : player.getItemBySlot(SLOTS[0]).getTooltipLines(Item.TooltipContext.EMPTY, client.player, TooltipFlag.NORMAL)) {
            System.out.println("  " + line.getString());
        }
        System.out.println("Config the client received: " + client.getConnection().received);
        System.exit(0);
    }

    /** A trimmed armor piece, e.g. piece("gold", "sentry") for minecraft:gold / minecraft:sentry. */
    public static ItemStack piece(String material, String pattern) {
        ItemStack stack = new ItemStack(new Item("Trimmed Armor"), 1);
        stack.set(DataComponents.TRIM, new ArmorTrim(Holder.reference(material, new TrimMaterial()), Holder.reference(pattern, new TrimPattern())));
        return stack;
    }
}
