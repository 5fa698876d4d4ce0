// Stand-in for Minecraft's net.minecraft.world.level.Level (the game can't be had here): a dimension with settable daylight, sky access, weather, biome, light and blocks, and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = new ResourceKey<>(Identifier.withDefaultNamespace("the_nether"));

    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private ResourceKey<Level> dimension;
    private boolean brightOutside = true;
    private boolean canSeeSky = true;
    private boolean thundering;
    private Holder<Biome> biome = Holder.direct(new Biome(0.8f));
    private int rawBrightness = 15;

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public void setDimension(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public boolean isBrightOutside() {
        return brightOutside;
    }

    public void setBrightOutside(boolean brightOutside) {
        this.brightOutside = brightOutside;
    }

    /**
     * Ignores the position: one flag covers the whole level, where the game checks that spot.
     */
    public boolean canSeeSky(BlockPos pos) {
        return canSeeSky;
    }

    public void setCanSeeSky(boolean canSeeSky) {
        this.canSeeSky = canSeeSky;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /**
     * Same biome at every position, unlike the game's lookup by position.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biome;
    }

    public void setBiome(Biome biome) {
        this.biome = Holder.direct(biome);
    }

    /**
     * Position ignored again; the game computes the light at that spot.
     */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return rawBrightness;
    }

    public void setRawBrightness(int rawBrightness) {
        this.rawBrightness = rawBrightness;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box)).filter(filter).toList();
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Accepted and dropped: the stand-in has no audio. */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Null on a client level. */
    public MinecraftServer getServer() {
        return null;
    }

    /** One game tick: every entity ages by a tick. */
    public void tick() {
        // Only the counters move; in the game a level tick also runs each entity's update.
        entities.forEach(entity -> entity.tickCount++);
    }
}
