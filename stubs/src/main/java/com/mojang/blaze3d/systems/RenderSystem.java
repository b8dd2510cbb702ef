package com.mojang.blaze3d.systems;

/**
 * Stand-in (stubs/) for Minecraft's RenderSystem. It keeps the shader colour, which GuiGraphics records with each
 * draw; blending and culling have no effect on recorded draws.
 */
public class RenderSystem {
    private static final float[] SHADER_COLOR = {1f, 1f, 1f, 1f};

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r;
        SHADER_COLOR[1] = g;
        SHADER_COLOR[2] = b;
        SHADER_COLOR[3] = a;
    }

    public static float[] getShaderColor() {
        return SHADER_COLOR.clone();
    }

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void enableCull() {}

    public static void disableCull() {}
}
