package net.minecraft.world.effect;

/** Stand-in (stubs/) for Minecraft's MobEffectCategory. */
public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
