// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        registry.keys.put(value, ResourceLocation.parse(id));
        return value;
    }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    @Override
    public Iterator<T> iterator() { return keys.keySet().iterator(); }
}
