/*
 * Quest reward whose claim ignores the player and returns the given notify flag.
 */
package net.lormerix.sols.compat;

import net.minecraft.server.level.*;

/** Sols' quest reward with the boolean claim that makes SolsQuestClaimMixin unneeded. */
public class SolQuestReward {
    public boolean claim(ServerPlayer player, boolean notify) {
        return notify;
    }
}
