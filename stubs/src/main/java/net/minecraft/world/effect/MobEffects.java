package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Stand-in (stubs/) for Minecraft's MobEffects: the effects the mod names. */
public class MobEffects {
    public static final Holder<MobEffect> POISON = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, "poison"));
    public static final Holder<MobEffect> WITHER = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, "wither"));
}
