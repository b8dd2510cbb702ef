package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for Minecraft's TextureAtlasSprite: the sprite's name. */
public record TextureAtlasSprite(ResourceLocation name) {
}
