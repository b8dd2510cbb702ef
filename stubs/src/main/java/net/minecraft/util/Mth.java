package net.minecraft.util;

/** Stand-in (stubs/) for Minecraft's Mth: the helpers the mod calls. The m_ names are 1.20.1 aliases. */
public class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Moves value towards limit by at most step, never past it. */
    public static float approach(float value, float limit, float step) {
        step = Math.abs(step);
        return value < limit ? Math.min(value + step, limit) : Math.max(value - step, limit);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float m_14036_(float value, float min, float max) {
        return clamp(value, min, max);
    }

    public static int m_14045_(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float m_14121_(float value, float limit, float step) {
        return approach(value, limit, step);
    }
}
