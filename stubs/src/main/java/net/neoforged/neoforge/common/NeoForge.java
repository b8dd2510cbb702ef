package net.neoforged.neoforge.common;

import net.neoforged.bus.EventBus;

/** Stand-in (stubs/) for NeoForge's main class: the game event bus. */
public class NeoForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
