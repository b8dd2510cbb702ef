/*
 * Defines fixed texture locations for one HUD layout. Each is built once, at class load, from the
 * namespace "evvavo_hud" and a PNG path under textures/hud/soul_like/, so it resolves to
 * assets/evvavo_hud/textures/hud/soul_like/<name>.png. Nothing here loads or checks the images.
 */
package net.evvavo.shel_hud.client.hud;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only static final fields, so it needs no instance, and the immutable keys are shared by
 * every reader.
 */
public class SoulLikeRL {

    /**
     * The two icon variants differ only by the _light suffix in the path.
     */
    public static final ResourceLocation MAIN_ICON = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/main_icon.png");
    public static final ResourceLocation MAIN_ICON_LIGHT = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/main_icon_light.png");

    /**
     * Health has seven textures: a base fill, fill variants for damage, shield and heal, a
     * background, an outline and a full background.
     */
    public static final ResourceLocation HEALTH_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_bar.png");
    public static final ResourceLocation HEALTH_DAMAGE_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_damage_bar.png");
    public static final ResourceLocation HEALTH_SHIELD_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_shield_bar.png");
    public static final ResourceLocation HEALTH_HEAL_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_heal_bar.png");
    public static final ResourceLocation HEALTH_BG = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_bg.png");
    public static final ResourceLocation HEALTH_OUTLINE = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_outline.png");
    public static final ResourceLocation HEALTH_BG_FULL = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/health_bg_full.png");

    /**
     * Mana has five textures. Beside the base four it has one green fill variant, and it has no
     * damage, shield or heal variants.
     */
    public static final ResourceLocation MANA_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/mana_bar.png");
    public static final ResourceLocation MANA_GREEN_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/mana_green_bar.png");
    public static final ResourceLocation MANA_BG = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/mana_bg.png");
    public static final ResourceLocation MANA_OUTLINE = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/mana_outline.png");
    public static final ResourceLocation MANA_BG_FULL = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/mana_bg_full.png");

    /**
     * Stamina has only the base four: fill, background, outline and full background.
     */
    public static final ResourceLocation STAMINA_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/stamina_bar.png");
    public static final ResourceLocation STAMINA_BG = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/stamina_bg.png");
    public static final ResourceLocation STAMINA_OUTLINE = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/stamina_outline.png");
    public static final ResourceLocation STAMINA_BG_FULL = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/soul_like/stamina_bg_full.png");

}
