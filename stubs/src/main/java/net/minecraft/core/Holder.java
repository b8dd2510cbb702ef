package net.minecraft.core;

/** Stand-in (stubs/) for Minecraft's Holder: a registered value. */
public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
