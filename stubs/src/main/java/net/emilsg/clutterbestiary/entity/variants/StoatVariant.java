// Stand-in for Clutter Bestiary's StoatVariant.
package net.emilsg.clutterbestiary.entity.variants;

import java.util.*;

public enum StoatVariant {
    SUMMER, WINTER;

    public String getId() { return name().toLowerCase(Locale.ROOT); }
    public static StoatVariant fromId(String id) { return valueOf(id.toUpperCase(Locale.ROOT)); }
}
