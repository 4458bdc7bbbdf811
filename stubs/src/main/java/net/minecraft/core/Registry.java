// Stand-in for Minecraft's Registry: ids to values and back, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        registry.keys.put(value, ResourceLocation.parse(id));
        return value;
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return keys.keySet().iterator();
    }
}
