// Stand-in for Clutter Bestiary's StoatVariant: the coats by id.
package net.emilsg.clutterbestiary.entity.variants;

import java.util.Locale;

public enum StoatVariant {
    SUMMER, WINTER;

    public String getId() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static StoatVariant fromId(String id) {
        return valueOf(id.toUpperCase(Locale.ROOT));
    }
}
