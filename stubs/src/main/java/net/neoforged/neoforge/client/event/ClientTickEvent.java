package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in (stubs/) for NeoForge's ClientTickEvent. */
public abstract class ClientTickEvent extends Event {
    /**
     * NeoForge also has a Post tick event; this stub has only Pre.
     */
    public static class Pre extends ClientTickEvent {
    }
}
