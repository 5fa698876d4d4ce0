// Stand-in for Minecraft's net.minecraft.resources.Identifier (the game can't be had here): a namespaced id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * No character check; Minecraft rejects invalid namespaces and paths.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
