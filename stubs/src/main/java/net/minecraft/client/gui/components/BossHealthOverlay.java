package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

/**
 * Stand-in (stubs/) for Minecraft's BossHealthOverlay as NeoForge 1.21.1 patches it: each bar asks
 * ClientHooks.onCustomizeBossEventProgress, then draws its bar and its name, stepping down by the event's increment.
 */
public class BossHealthOverlay {
    private static final ResourceLocation BACKGROUND = ResourceLocation.withDefaultNamespace("boss_bar/background");
    private static final ResourceLocation PROGRESS = ResourceLocation.withDefaultNamespace("boss_bar/progress");

    private final Minecraft minecraft;
    final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

    public BossHealthOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void add(LerpingBossEvent event) {
        events.put(event.getId(), event);
    }

    public void render(GuiGraphics guiGraphics) {
        int y = 12;
        for (LerpingBossEvent event : events.values()) {
            int x = guiGraphics.guiWidth() / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress progress = ClientHooks.onCustomizeBossEventProgress(
                    guiGraphics, minecraft.getWindow(), event, x, y, 10 + minecraft.font.lineHeight);
            if (!progress.isCanceled()) {
                drawBar(guiGraphics, x, y, event);
                Component name = event.getName();
                guiGraphics.drawString(minecraft.font, name, guiGraphics.guiWidth() / 2 - minecraft.font.width(name) / 2, y - 9, 0xFFFFFF);
            }
            y += progress.getIncrement();
            if (y >= guiGraphics.guiHeight() / 3) {
                break;
            }
        }
    }

    /**
     * Always the same two sprites; Minecraft picks its background and progress sprites by the
     * bar's colour and adds notch overlays by its style.
     */
    private void drawBar(GuiGraphics guiGraphics, int x, int y, BossEvent event) {
        guiGraphics.blitSprite(BACKGROUND, x, y, 182, 5);
        guiGraphics.blitSprite(PROGRESS, x, y, (int) (event.getProgress() * 183), 5);
    }
}
