package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;

/** Stand-in (stubs/) for NeoForge's DeferredHolder: a registered value, as a Holder and a Supplier. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final T value;

    public DeferredHolder(T value) {
        this.value = value;
    }

    @Override
    public R value() {
        return value;
    }

    @Override
    public T get() {
        return value;
    }
}
