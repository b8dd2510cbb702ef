package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for Minecraft's SoundEvent. */
public record SoundEvent(ResourceLocation location) {
}
