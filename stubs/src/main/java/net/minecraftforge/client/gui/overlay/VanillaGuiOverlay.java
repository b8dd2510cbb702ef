package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/** Stand-in (stubs/) for Forge's VanillaGuiOverlay, named only by the 1.20.1 classes: aliases of NeoForge's layers. */
public enum VanillaGuiOverlay {
    PLAYER_HEALTH(VanillaGuiLayers.PLAYER_HEALTH),
    EXPERIENCE_BAR(VanillaGuiLayers.EXPERIENCE_BAR),
    FOOD_LEVEL(VanillaGuiLayers.FOOD_LEVEL);

    private final ResourceLocation type;

    VanillaGuiOverlay(ResourceLocation type) {
        this.type = type;
    }

    public ResourceLocation type() {
        return type;
    }
}
