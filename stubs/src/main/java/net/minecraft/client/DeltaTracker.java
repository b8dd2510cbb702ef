package net.minecraft.client;

/** Stand-in (stubs/) for Minecraft's DeltaTracker: the time a frame covers, in ticks. */
public interface DeltaTracker {
    DeltaTracker ONE = () -> 1f;

    float getGameTimeDeltaTicks();
}
