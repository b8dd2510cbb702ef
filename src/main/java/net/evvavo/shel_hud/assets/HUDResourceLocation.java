/*
 * Texture locations for the classic HUD style, with one nested class per style.
 */
package net.evvavo.shel_hud.assets;

import net.minecraft.resources.ResourceLocation;

public class HUDResourceLocation {
    public static class Classic{
        public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/classic/hud_texture.png");
    }
}
