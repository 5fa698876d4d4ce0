// Stand-in loaders' start-up: finds mods by their metadata on the class path and loads them as Fabric Loader or NeoForge's FML does.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Loader {
    private static final String FABRIC_METADATA = "fabric.mod.json";
    private static final String NEOFORGE_METADATA = "META-INF/neoforge.mods.toml";
    /**
     * Reads neoforge.mods.toml by pattern instead of parsing the TOML as FML does, so it finds
     * only a double-quoted config or modId that comes first under its [[mixins]] or [[mods]]
     * header.
     */
    private static final Pattern NEOFORGE_MIXIN = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern NEOFORGE_MOD_ID = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private Loader() {
    }

    /** The mixin configs the loader's metadata names: fabric.mod.json "mixins", or [[mixins]] config in neoforge.mods.toml. */
    static List<String> mixinConfigs(String loader) throws IOException {
        List<String> configs = new ArrayList<>();
        if (loader.equals("fabric")) {
            for (URL url : metadata(FABRIC_METADATA)) {
                JsonObject mod = JsonParser.parseString(read(url)).getAsJsonObject();
                for (JsonElement mixin : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
                    // The environment of an object entry is ignored, so every listed config
                    // applies; Fabric Loader skips one whose environment is not the running side.
                    configs.add(mixin.isJsonObject() ? mixin.getAsJsonObject().get("config").getAsString() : mixin.getAsString());
                }
            }
        } else {
            for (URL url : metadata(NEOFORGE_METADATA)) {
                Matcher mixin = NEOFORGE_MIXIN.matcher(read(url));
                while (mixin.find()) {
                    configs.add(mixin.group(1));
                }
            }
        }
        return configs;
    }

    /**
     * Fabric: runs the "main" entrypoints of every fabric.mod.json, then the "client" ones.
     * NeoForge: constructs each mod's @Mod class with a mod bus, then posts the payload
     * registration events on it.
     */
    public static void load(String loader) throws Exception {
        if (loader.equals("fabric")) {
            for (String main : entrypoints("main")) {
                ((ModInitializer) construct(main)).onInitialize();
            }
            for (String client : entrypoints("client")) {
                ((ClientModInitializer) construct(client)).onInitializeClient();
            }
            return;
        }
        IEventBus modBus = new EventBus();
        for (URL url : metadata(NEOFORGE_METADATA)) {
            Matcher modId = NEOFORGE_MOD_ID.matcher(read(url));
            while (modId.find()) {
                // Only a public constructor taking just the mod bus is used; FML also accepts
                // other argument lists, such as none or the mod container.
                Class.forName(modClass(url, modId.group(1))).getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
    }

    private static List<String> entrypoints(String kind) throws IOException {
        List<String> classes = new ArrayList<>();
        for (URL url : metadata(FABRIC_METADATA)) {
            JsonObject entrypoints = JsonParser.parseString(read(url)).getAsJsonObject().getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                // Only plain class-name strings work here; the object form with an adapter, which
                // Fabric Loader accepts, fails in getAsString.
                entrypoints.getAsJsonArray(kind).forEach(entrypoint -> classes.add(entrypoint.getAsString()));
            }
        }
        return classes;
    }

    private static Object construct(String className) throws ReflectiveOperationException {
        return Class.forName(className).getConstructor().newInstance();
    }

    /** The class annotated @Mod(modId) beside the metadata, read without loading any class. */
    private static String modClass(URL metadata, String modId) throws Exception {
        URI uri = metadata.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // opened by an earlier look-up
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations != null ? node.visibleAnnotations : List.<AnnotationNode>of()) {
                    if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;") && modId.equals(annotation.values.get(1))) {
                        return node.name.replace('/', '.');
                    }
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + metadata);
    }

    private static List<URL> metadata(String name) throws IOException {
        return Collections.list(ClassLoader.getSystemClassLoader().getResources(name));
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
