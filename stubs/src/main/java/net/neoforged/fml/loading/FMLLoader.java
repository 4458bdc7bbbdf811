// Stand-in for NeoForge FML's FMLLoader: reads every META-INF/neoforge.mods.toml on the classpath.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;
import net.neoforged.fml.loading.moddiscovery.*;

public class FMLLoader {
    /**
     * Only lines of the form key = "value" with double quotes are read. FML uses a full TOML
     * parser, but here other value types, single quotes and multi-line strings are skipped.
     */
    static final Pattern PAIR = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\".*");
    static final LoadingModList MODS = new LoadingModList();

    static {
        for (Map<String, String> m : tables("mods")) MODS.getMods().add(new ModInfo(m.get("modId"), m.get("version")));
    }

    public static LoadingModList getLoadingModList() { return MODS; }

    /** The config names under [[mixins]] of all tomls. */
    static List<String> mixinConfigs() { return tables("mixins").stream().map(m -> m.get("config")).toList(); }

    /** The key = "value" pairs of each [[kind]] table of all tomls. */
    static List<Map<String, String>> tables(String kind) {
        List<Map<String, String>> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                Map<String, String> t = new HashMap<>();
                for (String l : new String(u.openStream().readAllBytes()).split("\n")) {
                    Matcher m = PAIR.matcher(l = l.trim());
                    if (l.startsWith("[")) {
                        t = new HashMap<>();
                        if (l.equals("[[" + kind + "]]")) out.add(t);
                    } else if (m.matches()) t.put(m.group(1), m.group(2));
                }
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out;
    }
}
