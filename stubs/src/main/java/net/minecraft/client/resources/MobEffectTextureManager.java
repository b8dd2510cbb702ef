package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

/** Stand-in (stubs/) for Minecraft's MobEffectTextureManager: an effect's icon sprite. The m_ name is a 1.20.1 alias. */
public class MobEffectTextureManager {
    public TextureAtlasSprite get(Holder<MobEffect> effect) {
        return new TextureAtlasSprite(ResourceLocation.withDefaultNamespace("mob_effect/" + effect.value().getName()));
    }

    public TextureAtlasSprite m_118732_(MobEffect effect) {
        return get(Holder.direct(effect));
    }
}
