package net.neoforged.neoforge.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Stand-in (stubs/) for NeoForge's ClientHooks: the hook the boss overlay calls. */
public class ClientHooks {
    public static CustomizeGuiOverlayEvent.BossEventProgress onCustomizeBossEventProgress(GuiGraphics guiGraphics, Window window,
            LerpingBossEvent bossInfo, int x, int y, int increment) {
        // Keeps only the increment; NeoForge's event also carries the other arguments.
        return NeoForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(increment));
    }
}
