/*
 * Draws a health bar for the living entity the local player is riding, with a trailing segment
 * that eases toward the current value when health changes. init and resetConfig load position,
 * scale and anchor from the mount entries of HUDConfig, and setConfig writes the element's current
 * values back and saves them. tick samples health, max health and their clamped ratio once per
 * game tick. render runs every frame: it moves healthTransition toward healthPercent using elapsed
 * wall-clock time, then draws the bar, the vehicle's name and a health readout.
 */
package net.evvavo.shel_hud.client.hud.element.elements;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.evvavo.shel_hud.assets.HUDResourceLocation;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.config.HUDConfig;

public class MountHealthBar extends HUDElement {

    /**
     * Values from the last tick; they are only refreshed while the player rides a LivingEntity.
     */
    private float health = 20.0f;
    private float maxHealth = 20.0f;

    /**
     * Target fill fraction, kept in 0..1 by the clamp in tick.
     */
    private float healthPercent = 1.0f;
    /**
     * Displayed fill fraction that chases healthPercent frame by frame in render.
     */
    private float healthTransition = 1.0f;
    /**
     * Starts at 0, so on the first frame the elapsed time is huge and healthTransition jumps
     * straight to healthPercent.
     */
    private long lastHealthSyncTime = 0;

    public MountHealthBar() {
        this.width = 109;
        this.height = 7;
    }

    @Override
    public void setConfig() {
        // Casting truncates any fractional offset before it is stored.
        HUDConfig.MOUNT_OFFSET_X.set((int) this.x);
        HUDConfig.MOUNT_OFFSET_Y.set((int) this.y);
        HUDConfig.MOUNT_SCALE.set((double) this.scale);
        HUDConfig.MOUNT_ANCHOR.set(this.anchor);

        HUDConfig.CLIENT_CONFIG.save();
    }

    @Override
    public void resetConfig() {
        // Defaults are written and saved first, then read back so the live fields match the stored
        // config.
        HUDConfig.MOUNT_OFFSET_X.set(HUDConfig.MOUNT_OFFSET_X.getDefault());
        HUDConfig.MOUNT_OFFSET_Y.set(HUDConfig.MOUNT_OFFSET_Y.getDefault());
        HUDConfig.MOUNT_SCALE.set(HUDConfig.MOUNT_SCALE.getDefault());
        HUDConfig.MOUNT_ANCHOR.set(HUDConfig.MOUNT_ANCHOR.getDefault());
        HUDConfig.CLIENT_CONFIG.save();

        this.x = HUDConfig.MOUNT_OFFSET_X.get();
        this.y = HUDConfig.MOUNT_OFFSET_Y.get();
        this.scale = HUDConfig.MOUNT_SCALE.get().floatValue();
        this.anchor = HUDConfig.MOUNT_ANCHOR.get();
    }

    @Override
    public void init() {
        this.x = HUDConfig.MOUNT_OFFSET_X.get();
        this.y = HUDConfig.MOUNT_OFFSET_Y.get();
        this.scale = HUDConfig.MOUNT_SCALE.get().floatValue();
        this.anchor = HUDConfig.MOUNT_ANCHOR.get();
    }

    @Override
    public void tick() {
        // While disabled, the sampled fields keep their last values.
        if(!HUDConfig.ENABLE_MOUNT_BAR.get()) return;

        if (MC.player != null && MC.player.getVehicle() instanceof LivingEntity livingEntity) {
            health = livingEntity.getHealth();
            maxHealth = livingEntity.getMaxHealth();
            // Dividing the two health values gives a fraction, and the clamp bounds it to 0..1 so
            // the bar width stays between 0 and 100 px.
            healthPercent = Mth.clamp(livingEntity.getHealth() / livingEntity.getMaxHealth(), 0, 1);
        }
    }

    @Override
    public boolean shouldRender() {
        return HUDConfig.ENABLE_MOUNT_BAR.get() && MC.player != null && MC.player.getVehicle() instanceof LivingEntity;
    }

    @Override
    public void render(GuiGraphics guiGraphics, float partialTick) {
        RenderSystem.enableBlend();

        PoseStack poseStack = guiGraphics.pose();

        poseStack.pushPose();

        poseStack.translate(getRenderX(), getRenderY(), 0);
        poseStack.scale(scale, scale, scale);

        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 0, 0, 0, 149, 109, 7, 256, 256);

        long currentTime = System.currentTimeMillis();
        // Shrinks ease at speed 2 and gains ease faster, at speed 4.
        float healthSpeed = healthPercent < healthTransition ? 2f : 4f;
        // The step is the larger of gap*speed*seconds and 0.1*seconds, so small gaps still close
        // at 0.1 per second; e.g. dropping by 0.5 over 50 ms gives max(0.05, 0.005) = 0.05.
        // Mth.approach never overshoots the target.
        healthTransition = Mth.approach(healthTransition, healthPercent, Math.max(Math.abs(healthPercent - healthTransition) * healthSpeed * (currentTime - lastHealthSyncTime) / 1000, 0.1f * (currentTime - lastHealthSyncTime) / 1000));
        lastHealthSyncTime = currentTime;

        // Losing health: the wider trail at healthTransition is drawn first, and the current fill
        // from another texture row is drawn over it.
        if(healthTransition > healthPercent) {
            // Fill width is the fraction times 100 px, e.g. 0.75 gives 75.
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 1, 2, 1, 141, Math.round(100 * healthTransition), 3, 256, 256);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 1, 2, 1, 145, Math.round(100 * healthPercent), 3, 256, 256);
        } else if(healthTransition <= healthPercent) {
            float alpha = 1;
            // While rising, the new target is drawn at quarter alpha and the eased value is drawn
            // opaque on top; when the two are equal, one opaque fill is drawn.
            if(healthTransition < healthPercent) alpha = 0.25f;

            RenderSystem.setShaderColor(1,1,1,alpha);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 1, 2, 1, 145, Math.round(100 * healthPercent), 3, 256, 256);
            // Resets the shader color so later draws are not translucent.
            RenderSystem.setShaderColor(1,1,1,1);

            if(healthTransition < healthPercent) {
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 1, 2, 1, 145, Math.round(100 * healthTransition), 3, 256, 256);
            }
        }


        // Fallback label, replaced by the vehicle's own display name while riding.
        Component name = Component.translatable("entity.minecraft.horse");
        if(MC.player != null && MC.player.getVehicle() instanceof LivingEntity livingEntity) {
            name = livingEntity.getDisplayName();
        }

        // A y of -(lineHeight+1) places the text just above the bar, in the scaled pose space.
        guiGraphics.drawString(MC.font, name, 2, -MC.font.lineHeight - 1, 0xffffff, true);

        // "%.0f" rounds to whole numbers, e.g. health 14.6 of 20 shows "[15/20]".
        String hp = "[" + String.format("%.0f", health) + "/" + String.format("%.0f", maxHealth) + "]";
        // Right-aligns the text to x=109, the bar's width.
        guiGraphics.drawString(MC.font, hp, 109 - MC.font.width(hp), -MC.font.lineHeight - 1, 0xffffff, true);
        poseStack.popPose();

        RenderSystem.disableBlend();
    }

    @Override
    public float getRenderX() {
        // The stored offset plus the anchor-based position from HUDElement.
        return this.x + getAnchorX();
    }

    @Override
    public float getRenderY() {
        return this.y + getAnchorY();
    }

}
