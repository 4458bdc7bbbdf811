// Stand-in for NeoForge FML's LoadingModList: the mods found at start; tests may add more.
package net.neoforged.fml.loading;

import java.util.*;
import net.neoforged.fml.loading.moddiscovery.*;

public class LoadingModList {
    private final List<ModInfo> mods = new ArrayList<>();

    public List<ModInfo> getMods() { return mods; }
}
