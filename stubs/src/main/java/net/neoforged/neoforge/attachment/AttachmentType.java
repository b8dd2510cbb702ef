package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

/** Stand-in (stubs/) for NeoForge's AttachmentType: data an entity carries, with its default. */
public class AttachmentType<T> {
    private final Supplier<T> defaultValue;

    public AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T createDefault() {
        return defaultValue.get();
    }
}
