package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;

/** Stand-in (stubs/) for Forge's RenderGuiOverlayEvent, named only by the 1.20.1 classes: an alias of NeoForge's layer event. */
public class RenderGuiOverlayEvent {
    public static class Pre extends RenderGuiLayerEvent.Pre {
        public Pre(ResourceLocation name) {
            super(name);
        }

        public ResourceLocation getOverlay() {
            return getName();
        }
    }
}
