package net.neoforged.bus.api;

import java.util.function.Consumer;

/** Stand-in (stubs/) for NeoForge's IEventBus. */
public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class, or the instance methods of an object. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends Event> T post(T event);
}
