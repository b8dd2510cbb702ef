package net.neoforged.bus.api;

/** Stand-in (stubs/) for NeoForge's ICancellableEvent: later listeners do not receive a cancelled event. */
public interface ICancellableEvent {
    default void setCanceled(boolean canceled) {
        ((Event) this).canceled = canceled;
    }

    default boolean isCanceled() {
        return ((Event) this).canceled;
    }
}
