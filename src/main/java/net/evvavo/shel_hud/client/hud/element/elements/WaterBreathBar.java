/*
 * Shows the player's remaining air as a bar that appears only while air is below full. tick stores
 * the previous tick's fraction in airTransition before sampling the new one. render interpolates
 * between the two with partialTick, so the bar moves smoothly between ticks. The config methods
 * use the air entries, like the other elements.
 */
package net.evvavo.shel_hud.client.hud.element.elements;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.evvavo.shel_hud.assets.HUDResourceLocation;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.config.HUDConfig;

public class WaterBreathBar extends HUDElement {

    /**
     * Starts full, so the bar stays hidden until a tick reports less air.
     */
    private float airPercent = 1.0f;
    private float airTransition = 1.0f;

    public WaterBreathBar() {
        this.width = 122;
        this.height = 8;
    }

    @Override
    public void setConfig() {
        HUDConfig.AIR_OFFSET_X.set((int) this.x);
        HUDConfig.AIR_OFFSET_Y.set((int) this.y);
        HUDConfig.AIR_SCALE.set((double) this.scale);
        HUDConfig.AIR_ANCHOR.set(this.anchor);

        HUDConfig.CLIENT_CONFIG.save();
    }

    @Override
    public void resetConfig() {
        HUDConfig.AIR_OFFSET_X.set(HUDConfig.AIR_OFFSET_X.getDefault());
        HUDConfig.AIR_OFFSET_Y.set(HUDConfig.AIR_OFFSET_Y.getDefault());
        HUDConfig.AIR_SCALE.set(HUDConfig.AIR_SCALE.getDefault());
        HUDConfig.AIR_ANCHOR.set(HUDConfig.AIR_ANCHOR.getDefault());
        HUDConfig.CLIENT_CONFIG.save();

        this.x = HUDConfig.AIR_OFFSET_X.get();
        this.y = HUDConfig.AIR_OFFSET_Y.get();
        this.scale = HUDConfig.AIR_SCALE.get().floatValue();
        this.anchor = HUDConfig.AIR_ANCHOR.get();
    }

    @Override
    public void init() {
        this.x = HUDConfig.AIR_OFFSET_X.get();
        this.y = HUDConfig.AIR_OFFSET_Y.get();
        this.scale = HUDConfig.AIR_SCALE.get().floatValue();
        this.anchor = HUDConfig.AIR_ANCHOR.get();
    }

    @Override
    public void tick() {
        if (HUDConfig.ENABLE_AIR_BAR.get() && MC.player != null) {
            // Must run before the new sample so the pair spans exactly one tick for interpolation.
            airTransition = airPercent;
            // Air supply divided by its maximum, e.g. 150/300 gives 0.5. Math.max stops negative
            // air from producing a negative fraction.
            airPercent = Math.max(0, (float) MC.player.getAirSupply() / MC.player.getMaxAirSupply());
        }
    }

    @Override
    public boolean shouldRender() {
        // No player check is needed here because render reads only the stored fractions.
        return HUDConfig.ENABLE_AIR_BAR.get() && airPercent < 1;
    }

    @Override
    public void render(GuiGraphics guiGraphics, float partialTick) {
        RenderSystem.enableBlend();

        PoseStack poseStack = guiGraphics.pose();

        poseStack.pushPose();

        poseStack.translate(getRenderX(), getRenderY(), 0);
        poseStack.scale(scale, scale, scale);

        int textureWidth = 256;
        int textureHeight = 256;

        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 0, 0, 0, 164, 122, 8, textureWidth, textureHeight);

        // partialTick blends last tick into this one, e.g. 0.5 and 0.4 at partialTick 0.5 give
        // 0.45.
        float render = Mth.lerp(partialTick, airTransition, airPercent);
        // The fill is inset 1 px and is at most 120 px wide inside the 122 px frame, e.g. 0.45
        // gives 54 px.
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 1, 1, 1, 157, Math.round(120 * render), 6, textureWidth, textureHeight);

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
