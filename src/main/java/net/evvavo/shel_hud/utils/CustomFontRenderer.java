/*
 * Draws String, FormattedCharSequence or Component text at a chosen size, either from a start
 * point or centred on one. Each method calls m_85836_ on the object from m_280168_, then applies
 * m_85841_(scale, scale, 1.0f), draws at coordinates divided by scale, and ends with m_85849_. The
 * font to draw with is fixed at construction, while centring widths are measured with mc.f_91062_.
 */
package net.evvavo.shel_hud.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class CustomFontRenderer {

    private final Font font;
    private final Minecraft mc = Minecraft.m_91087_();

    public CustomFontRenderer(Font font) {
        // Null is rejected here, so the draw methods can use font without checking it.
        if (font == null) throw new IllegalArgumentException("Font cannot be null!");
        this.font = font;
    }

    public void drawString(GuiGraphics guiGraphics, String text, int x, int y, int color, boolean dropShadow, float scale) {

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // Dividing by scale cancels the scale factor applied just above: x=100 at scale 0.5 draws
        // at 200 scaled units, which is 100 on screen. Float coordinates keep the fractional part.
        guiGraphics.drawString(font, text, x / scale, y / scale, color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawString(GuiGraphics guiGraphics, FormattedCharSequence text, int x, int y, int color, boolean dropShadow, float scale) {

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        guiGraphics.drawString(font, text, x / scale, y / scale, color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawString(GuiGraphics guiGraphics, Component text, int x, int y, int color, boolean dropShadow, float scale) {

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // This overload casts the position to int, which truncates it: x=5 at scale 2.0 gives 2.5,
        // then 2, so the text lands at 4 on screen.
        guiGraphics.m_280614_(font, text, (int) (x / scale), (int) (y / scale), color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, String text, int x, int y, int color, boolean dropShadow, float scale) {
        // Multiplying the measured width by scale gives the on-screen width, and half of it is
        // taken off x. With width 40, scale 0.5 and x=100, the on-screen width is 20, the left
        // edge is 90, and 90/0.5 draws at 180.
        float scaledWidth = mc.f_91062_.m_92895_(text) * scale;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        guiGraphics.drawString(font, text, (x - scaledWidth / 2.0F) / scale, y / scale, color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, FormattedCharSequence text, int x, int y, int color, boolean dropShadow, float scale) {
        float scaledWidth = mc.f_91062_.m_92724_(text) * scale;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        guiGraphics.drawString(font, text, (x - scaledWidth / 2.0F) / scale, y / scale, color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

    public void drawCenterString(GuiGraphics guiGraphics, Component text, int x, int y, int color, boolean dropShadow, float scale) {
        float scaledWidth = mc.f_91062_.m_92852_(text) * scale;
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(scale, scale, 1.0f);
        // The centring is the same as for String, but the cast truncates after the division. For
        // positive coordinates, the text can start up to one scaled unit further left.
        guiGraphics.m_280614_(font, text, (int) ((x - scaledWidth / 2.0F) / scale), (int) (y / scale), color, dropShadow);
        guiGraphics.m_280168_().m_85849_();
    }

}
