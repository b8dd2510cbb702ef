/*
 * Draws text at a requested scale through a GuiGraphics, with overloads for String,
 * FormattedCharSequence and Component. Each method calls m_85836_ on the object from m_280168_ and
 * passes the scale into m_85841_. It then divides the given coordinates by scale, draws, and
 * finishes with m_85849_. The centered variants first shift x left by half of a value measured for
 * the text, multiplied by scale, and then apply the same division.
 */
package net.evvavo.rpghud.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class CustomFontRenderer {
    /**
     * Used for every draw; the centered methods measure text through mc.f_91062_ instead of this
     * field.
     */
    private final Font font;
    private final Minecraft mc;

    public CustomFontRenderer(Font font) {
        // mc is assigned before the null check, but a null font still throws
        // IllegalArgumentException and no instance is created.
        this.mc = Minecraft.m_91087_();
        if (font == null) {
            throw new IllegalArgumentException("Font cannot be null!");
        }
        this.font = font;
    }

    public void drawString(GuiGraphics guiGraphics, String text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // Coordinates are divided by scale and kept as floats here; for example x = 100 with scale
        // 2.0f is drawn at 50.0f.
        guiGraphics.drawString(font, text, x / scale, y / scale, color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawString(GuiGraphics guiGraphics, FormattedCharSequence text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        guiGraphics.drawString(font, text, x / scale, y / scale, color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawString(GuiGraphics guiGraphics, Component text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // The Component overloads truncate to int after dividing: x = 5 with scale 2.0f gives
        // 2.5f, which becomes 2.
        guiGraphics.m_280614_(font, text,(int) (x / scale), (int) (y / scale), color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, String text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // Worked example: if m_92895_ returns 40 for the text and scale is 0.5f, xStart = 100 - 40
        // * 0.5 / 2 = 90, which is then drawn at 90 / 0.5 = 180.
        float xStart = (x - mc.f_91062_.m_92895_(text) * scale / 2);
        guiGraphics.drawString(font, text, xStart / scale, y / scale, color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, FormattedCharSequence text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // Same centering as the String overload, but the measured value comes from m_92724_ for
        // the character sequence.
        float xStart = (x - mc.f_91062_.m_92724_(text) * scale / 2);
        guiGraphics.drawString(font, text, xStart / scale, y / scale, color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, Component text, int x, int y, int color, boolean shadow, float scale) {
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // xStart stays a float until after the division, then truncates; for example xStart 90.5f
        // at scale 1.0f is drawn at 90.
        float xStart = (x - mc.f_91062_.m_92852_(text) * scale / 2);
        guiGraphics.m_280614_(font, text,(int) (xStart / scale), (int) (y / scale), color, shadow);
        guiGraphics.m_280168_().m_85849_();
    }
}
