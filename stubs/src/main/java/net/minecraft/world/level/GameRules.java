// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.server.*;

public class GameRules {
    private final Map<Key<?>, Object> rules = new HashMap<>();

    /**
     * Category is dropped.
     */
    public static <T> Key<T> register(String name, Category category, Type<T> type) { return new Key<>(name, type); }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> key.type.factory.get()); }
    public record Key<T>(String getId, Type<T> type) { }
    public record Type<T>(Supplier<T> factory) { }

    public enum Category {
        CHAT
    }

    public static class BooleanValue {
        private boolean value;

        private BooleanValue(boolean value) { this.value = value; }

        public static Type<BooleanValue> create(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean get() { return value; }
        /**
         * Ignores server, so no change callback runs, unlike Minecraft.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
