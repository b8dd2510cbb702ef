package net.neoforged.bus.api;

/** Stand-in (stubs/) for NeoForge's Event. */
public abstract class Event {
    boolean canceled;
}
