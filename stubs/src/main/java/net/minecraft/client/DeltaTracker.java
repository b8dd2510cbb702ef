package net.minecraft.client;

/** Stand-in (stubs/) for Minecraft's DeltaTracker: how far a frame is from the last tick to the next (1 at the next). */
public interface DeltaTracker {
    DeltaTracker ONE = runsNormally -> 1f;

    /**
     * Only the partial tick here; Minecraft's DeltaTracker also gives tick deltas.
     */
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
