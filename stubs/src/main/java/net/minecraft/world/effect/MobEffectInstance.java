package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** Stand-in (stubs/) for Minecraft's MobEffectInstance; a duration of -1 is infinite. The m_ names are 1.20.1 aliases. */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    private final Holder<MobEffect> effect;
    private final int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public boolean showIcon() {
        // Always true here; Minecraft returns the showIcon flag set when the instance was made.
        return true;
    }

    @Override
    public int compareTo(MobEffectInstance other) {
        return Integer.compare(duration, other.duration);
    }

    public MobEffect m_19544_() {
        return getEffect().value();
    }

    public boolean m_19572_() {
        return showIcon();
    }
}
