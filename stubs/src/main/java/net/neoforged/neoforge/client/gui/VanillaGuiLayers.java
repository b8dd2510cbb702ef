package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for NeoForge's VanillaGuiLayers: the vanilla layers the mod may hide, in drawing order. */
public class VanillaGuiLayers {
    /**
     * Declares seven layers; NeoForge's class names many more, such as the hotbar and crosshair.
     */
    public static final ResourceLocation EXPERIENCE_BAR = ResourceLocation.withDefaultNamespace("experience_bar");
    public static final ResourceLocation PLAYER_HEALTH = ResourceLocation.withDefaultNamespace("player_health");
    public static final ResourceLocation ARMOR_LEVEL = ResourceLocation.withDefaultNamespace("armor_level");
    public static final ResourceLocation FOOD_LEVEL = ResourceLocation.withDefaultNamespace("food_level");
    public static final ResourceLocation VEHICLE_HEALTH = ResourceLocation.withDefaultNamespace("vehicle_health");
    public static final ResourceLocation AIR_LEVEL = ResourceLocation.withDefaultNamespace("air_level");
    public static final ResourceLocation EFFECTS = ResourceLocation.withDefaultNamespace("effects");

    public static final List<ResourceLocation> ALL = List.of(EXPERIENCE_BAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL,
            VEHICLE_HEALTH, AIR_LEVEL, EFFECTS);
}
