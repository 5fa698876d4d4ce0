// Stand-in for Minecraft's net.minecraft.server.PlayerAdvancements (the game can't be had here): the criteria a player was granted.
package net.minecraft.server;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, Set<String>> granted = new LinkedHashMap<>();

    /** Grants a criterion of the advancement; false when it has no such criterion or it was granted already. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        return advancement.criteria().contains(criterion)
                && granted.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion);
    }

    /** The advancements with every criterion granted, in the order they were first granted. */
    public List<Identifier> done() {
        return granted.entrySet().stream().filter(e -> e.getValue().containsAll(e.getKey().criteria()))
                .map(e -> e.getKey().id()).toList();
    }
}
