package net.minecraft.util;

/** Stand-in (stubs/) for Minecraft's FormattedCharSequence: a run of text to draw. */
public interface FormattedCharSequence {
    /**
     * Minecraft's FormattedCharSequence has no text(); it feeds its characters to a sink.
     */
    String text();
}
