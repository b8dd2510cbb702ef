package com.mojang.blaze3d.platform;

/** Stand-in (stubs/) for Minecraft's Window: only its gui-scaled size. The m_ names are 1.20.1 aliases. */
public class Window {
    private final int guiScaledWidth;
    private final int guiScaledHeight;

    public Window(int guiScaledWidth, int guiScaledHeight) {
        this.guiScaledWidth = guiScaledWidth;
        this.guiScaledHeight = guiScaledHeight;
    }

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }

    public int m_85445_() {
        return getGuiScaledWidth();
    }

    public int m_85446_() {
        return getGuiScaledHeight();
    }
}
