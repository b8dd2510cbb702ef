package net.minecraft.client.gui.components;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** Stand-in (stubs/) for Minecraft's LerpingBossEvent: a boss bar the client shows. */
public class LerpingBossEvent extends BossEvent {
    /**
     * Takes only id, name and progress, unlike Minecraft's, which also takes colour, overlay and
     * flags.
     */
    public LerpingBossEvent(UUID id, Component name, float progress) {
        super(id, name, progress);
    }
}
