package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in (stubs/) for Minecraft's Font: every glyph 5 pixels wide plus 1 of spacing. The m_ names are 1.20.1 aliases. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        return width(text.text());
    }

    public int m_92895_(String text) {
        return width(text);
    }

    public int m_92852_(Component text) {
        return width(text);
    }

    public int m_92724_(FormattedCharSequence text) {
        return width(text);
    }
}
