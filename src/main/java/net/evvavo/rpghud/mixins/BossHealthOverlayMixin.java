package net.evvavo.rpghud.mixins;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.evvavo.rpghud.config.HUDConfig;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BossHealthOverlay.class)
public abstract class BossHealthOverlayMixin {
    @Shadow @Final
    private Minecraft f_93698_;

    @Shadow
    protected abstract void m_280106_(GuiGraphics pGuiGraphics, int pX, int pY, BossEvent pBossEvent);

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraftforge/client/ForgeHooksClient;onCustomizeBossEventProgress(Lnet/minecraft/client/gui/GuiGraphics;Lcom/mojang/blaze3d/platform/Window;Lnet/minecraft/client/gui/components/LerpingBossEvent;III)Lnet/minecraftforge/client/event/CustomizeGuiOverlayEvent$BossEventProgress;"), remap = false)
    private CustomizeGuiOverlayEvent.BossEventProgress redirectGetBossEvent(GuiGraphics guiGraphics, Window window, LerpingBossEvent bossInfo, int x, int y, int increment) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            y = guiGraphics.m_280206_() - y;
            yOffset = -yOffset;
        }

        return ForgeHooksClient.onCustomizeBossEventProgress(guiGraphics, window, bossInfo, x, y + yOffset, increment);
    }

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/components/BossHealthOverlay;drawBar(Lnet/minecraft/client/gui/GuiGraphics;IILnet/minecraft/world/BossEvent;)V"))
    private void redirectDrawBar(BossHealthOverlay instance, GuiGraphics pGuiGraphics, int pX, int pY, BossEvent pBossEvent) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            pY = pGuiGraphics.m_280206_() - pY;
            yOffset = -yOffset;
        }

        m_280106_(pGuiGraphics, pX, pY + yOffset, pBossEvent);
    }

    @Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphics;drawString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)I"))
    private int redirectDrawString(GuiGraphics instance, Font pFont, Component pText, int pX, int pY, int pColor) {
        int yOffset = HUDConfig.BOSS_BAR_Y_OFFSET.get();
        if (!HUDConfig.HUD_ENABLED.get()) {
            yOffset = 0;
        }

        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            pY = instance.m_280206_() - 21  - pY;
            yOffset = -yOffset;
        }

        return instance.m_280430_(f_93698_.f_91062_, pText, pX, pY + yOffset, pColor);
    }
}
