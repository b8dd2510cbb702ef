package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** Stand-in (stubs/) for Minecraft's BossEvent: id, name and progress. */
public abstract class BossEvent {
    /**
     * No color, overlay or flags, unlike Minecraft's BossEvent.
     */
    private final UUID id;
    private final Component name;
    protected float progress;

    protected BossEvent(UUID id, Component name, float progress) {
        this.id = id;
        this.name = name;
        this.progress = progress;
    }

    public UUID getId() {
        return id;
    }

    public Component getName() {
        return name;
    }

    public float getProgress() {
        return progress;
    }
}
