package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/** Stand-in (stubs/) for Minecraft's Component. The m_ names are 1.20.1 aliases. */
public interface Component {
    String getString();

    static MutableComponent translatable(String key) {
        // Looks up only en_us text, not the game's selected language.
        return new MutableComponent(() -> Language.translate(key));
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent m_237115_(String key) {
        return translatable(key);
    }

    static MutableComponent m_237113_(String text) {
        return literal(text);
    }

    static MutableComponent m_237119_() {
        return empty();
    }
}
