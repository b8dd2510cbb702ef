package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** Stand-in (stubs/) for Minecraft's LocalPlayer: the client's own player. */
public class LocalPlayer extends Player {
    public LocalPlayer(Component name, float health, float maxHealth) {
        super(name, health, maxHealth);
    }
}
