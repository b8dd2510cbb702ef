package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/** Stand-in (stubs/) for Minecraft's LayeredDraw: a layer of the gui. */
public class LayeredDraw {
    /**
     * Only Layer here; Minecraft's LayeredDraw also adds and renders layers.
     */
    public interface Layer {
        void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }
}
