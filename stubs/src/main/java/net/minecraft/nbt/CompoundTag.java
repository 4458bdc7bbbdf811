// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }
    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void putLong(String key, long value) { values.put(key, value); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void putString(String key, String value) { values.put(key, value); }
}
