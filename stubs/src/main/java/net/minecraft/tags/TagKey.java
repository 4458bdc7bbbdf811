// Stand-in for Minecraft's TagKey, holding the members that data packs would give it.
package net.minecraft.tags;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;

public final class TagKey<T> {
    private static final List<TagKey<?>> ALL = new ArrayList<>();
    private final ResourceLocation location;
    private final Set<T> members;

    private TagKey(String id, Set<T> members) {
        this.location = ResourceLocation.parse(id);
        this.members = members;
        ALL.add(this);
    }

    @SafeVarargs
    public static <T> TagKey<T> create(String id, T... members) { return new TagKey<>(id, Set.of(members)); }

    /** The tags that hold the value. */
    @SuppressWarnings("unchecked")
    public static <T> Stream<TagKey<T>> of(T value) {
        return ALL.stream().filter(t -> t.members.contains(value)).map(t -> (TagKey<T>) t);
    }

    public ResourceLocation location() { return location; }
    public boolean contains(T value) { return members.contains(value); }
}
