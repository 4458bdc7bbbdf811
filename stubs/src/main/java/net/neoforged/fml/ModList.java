// Stand-in for NeoForge FML's ModList: answers from FMLLoader's loading mod list.
package net.neoforged.fml;

import net.neoforged.fml.loading.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) {
        return FMLLoader.getLoadingModList().getMods().stream().anyMatch(m -> m.getModId().equals(modId));
    }
}
