// Stand-in for Minecraft's net.minecraft.world.entity.Entity (the game can't be had here): position, motion, box, level, age and water of a thing in the world.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int tickCount;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean shiftKeyDown;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void snapTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getBbHeight() {
        return 1.8f;
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + getBbHeight(), z + 0.3);
    }

    public void push(double dx, double dy, double dz) {
        deltaMovement = deltaMovement.add(dx, dy, dz);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** Under water where the level holds a water block at the entity's block position. */
    public boolean isUnderWater() {
        // Checks the block at the feet; Minecraft checks water at eye height.
        return level.getBlockState(blockPosition()).getBlock() == Blocks.WATER;
    }

    /** In water, or in rain: a thunderstorm where the sky is open. */
    public boolean isInWaterOrRain() {
        // Only thunderstorms count as rain here; Minecraft also counts plain rain.
        return isUnderWater() || level.isThundering() && level.canSeeSky(blockPosition());
    }

    /** A hit: on a server level it is dealt through hurtServer. */
    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }
}
