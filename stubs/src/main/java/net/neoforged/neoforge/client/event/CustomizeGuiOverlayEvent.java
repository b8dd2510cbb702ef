package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Stand-in (stubs/) for NeoForge's CustomizeGuiOverlayEvent. */
public abstract class CustomizeGuiOverlayEvent extends Event {
    /** Fired for each boss bar: cancelling hides it; the increment is how far the next bar moves down. */
    public static class BossEventProgress extends CustomizeGuiOverlayEvent implements ICancellableEvent {
        private final int increment;

        public BossEventProgress(int increment) {
            this.increment = increment;
        }

        public int getIncrement() {
            return increment;
        }
    }
}
