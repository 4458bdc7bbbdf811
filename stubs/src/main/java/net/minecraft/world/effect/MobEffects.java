// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public final class MobEffects {
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect());
}
