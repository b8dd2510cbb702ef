package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

import yesman.epicfight.client.ClientEngine;

/**
 * Stand-in (stubs/) for Minecraft's Gui as NeoForge runs it: each vanilla layer in order fires RenderGuiLayerEvent.Pre
 * and, unless cancelled, is recorded as drawn; then the registered layers, the boss overlay and, with Epic Fight
 * loaded, its battle gui.
 */
public class Gui {
    public enum HeartType {
        NORMAL, POISIONED, WITHERED, FROZEN
    }

    public final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();
    public final List<ResourceLocation> hiddenLayers = new ArrayList<>();
    private final BossHealthOverlay bossOverlay;

    public Gui(Minecraft minecraft) {
        this.bossOverlay = new BossHealthOverlay(minecraft);
    }

    public BossHealthOverlay getBossOverlay() {
        return bossOverlay;
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        hiddenLayers.clear();
        for (ResourceLocation layer : VanillaGuiLayers.ALL) {
            if (NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(layer)).isCanceled()) {
                hiddenLayers.add(layer);
            } else {
                guiGraphics.record("layer", layer.toString(), 0, 0, 0, 0, 0, 0, 0xFFFFFF);
            }
        }
        layers.values().forEach(layer -> layer.render(guiGraphics, deltaTracker));
        bossOverlay.render(guiGraphics);
        if (ModList.get().isLoaded("epicfight")) {
            ClientEngine.getInstance().battleModeGui.render(guiGraphics);
        }
    }
}
