// Stand-in for Minecraft's net.minecraft.world.phys.Vec3 (the game can't be had here): a vector, such as an entity's motion.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public Vec3 add(double dx, double dy, double dz) {
        return new Vec3(x + dx, y + dy, z + dz);
    }
}
