/*
 * Moves the boss bars drawn by BossHealthOverlay.render according to the HUD config, applying a
 * vertical offset and optionally measuring positions up from the bottom of the screen. Three
 * redirects in render apply the same rule to the NeoForge progress event hook, the bar draw and
 * the name text draw, so listeners, bar and label get matching positions. When the HUD is disabled
 * the offset becomes zero and y values pass through unchanged.
 */
package net.evvavo.shel_hud.mixins;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.evvavo.shel_hud.config.HUDConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayMixin {
    /**
     * Supplies the font used for the redirected text draw.
     */
    @Shadow @Final
    private Minecraft minecraft;

    /**
     * Gives the bar redirect access to the overlay's own drawBar so the original drawing still
     * runs with the moved y.
     */
    @Shadow
    protected abstract void drawBar(GuiGraphics pGuiGraphics, int pX, int pY, BossEvent pBossEvent);

    /**
     * Event listeners receive the shifted y, so any customisation they do starts from the moved
     * position.
     */
    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/neoforged/neoforge/client/ClientHooks;onCustomizeBossEventProgress(Lnet/minecraft/client/gui/GuiGraphics;Lcom/mojang/blaze3d/platform/Window;Lnet/minecraft/client/gui/components/LerpingBossEvent;III)Lnet/neoforged/neoforge/client/event/CustomizeGuiOverlayEvent$BossEventProgress;"), remap = false)
    private CustomizeGuiOverlayEvent.BossEventProgress redirectGetBossEvent(GuiGraphics guiGraphics, Window window, LerpingBossEvent bossInfo, int x, int y, int increment) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        // Inversion mirrors y and flips the offset sign; with guiHeight 240, y 12 and offset 5,
        // the event gets 228 - 5 = 223.
        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            y = guiGraphics.guiHeight() - y;
            yOffset = -yOffset;
        }

        return ClientHooks.onCustomizeBossEventProgress(guiGraphics, window, bossInfo, x, y + yOffset, increment);
    }

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/BossHealthOverlay;drawBar(Lnet/minecraft/client/gui/GuiGraphics;IILnet/minecraft/world/BossEvent;)V"))
    private void redirectDrawBar(BossHealthOverlay instance, GuiGraphics pGuiGraphics, int pX, int pY, BossEvent pBossEvent) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            pY = pGuiGraphics.guiHeight() - pY;
            yOffset = -yOffset;
        }

        drawBar(pGuiGraphics, pX, pY + yOffset, pBossEvent);
    }

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)I"))
    private int redirectDrawString(GuiGraphics instance, Font pFont, Component pText, int pX, int pY, int pColor) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            // The text is mirrored with an extra 21 subtracted; with guiHeight 240 and pY 3 this
            // gives 216 before the negated offset.
            pY = instance.guiHeight() - 21  - pY;
            yOffset = -yOffset;
        }

        // The shadowed minecraft.font is used here, not the pFont argument.
        return instance.drawString(minecraft.font, pText, pX, pY + yOffset, pColor);
    }
}
