package net.neoforged.fml;

import java.util.Set;

/** Stand-in (stubs/) for NeoForge's ModList: the ids of the loaded mods. */
public class ModList {
    private static ModList instance = new ModList(Set.of());

    private final Set<String> modIds;

    private ModList(Set<String> modIds) {
        this.modIds = modIds;
    }

    public static ModList get() {
        return instance;
    }

    static void set(Set<String> modIds) {
        instance = new ModList(Set.copyOf(modIds));
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
