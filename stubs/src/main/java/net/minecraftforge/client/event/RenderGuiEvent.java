package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

/** Stand-in (stubs/) for Forge's RenderGuiEvent, named only by the 1.20.1 classes. */
public class RenderGuiEvent {
    public static class Pre extends Event {
        private final GuiGraphics guiGraphics;

        public Pre(GuiGraphics guiGraphics) {
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        /**
         * Reads the client's window, where Forge's event keeps the one it was built with.
         */
        public Window getWindow() {
            return Minecraft.getInstance().getWindow();
        }
    }
}
