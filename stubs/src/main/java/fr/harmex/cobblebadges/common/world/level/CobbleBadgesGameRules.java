// Stand-in for CobbleBadges' game rules: point-earning chat, on by default.
package fr.harmex.cobblebadges.common.world.level;

import net.minecraft.world.level.*;

public final class CobbleBadgesGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> DO_NOTIFY_POINTS_EARNING =
            GameRules.register("doNotifyPointsEarning", GameRules.Category.CHAT, GameRules.BooleanValue.create(true));
}
