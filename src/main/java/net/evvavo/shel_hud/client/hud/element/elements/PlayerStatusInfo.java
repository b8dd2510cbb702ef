/*
 * Shows three stacked rows of icon plus text: experience progress as a percentage, armor with
 * toughness, and food with saturation. tick reads these stats from the local player and works out
 * a food text color. render goes through renderInfo, which eases expTransition toward expProgress
 * using wall-clock time and wraps it across level changes. lastExpLevel is shared between the two:
 * tick compares the level against it to offset the target, and renderInfo updates it once the
 * animation wraps. Config methods mirror the other elements but use the info entries.
 */
package net.evvavo.shel_hud.client.hud.element.elements;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.config.HUDConfig;

public class PlayerStatusInfo extends HUDElement {

    /**
     * Drawn as a 16x16 region from the top-left of a texture treated as 64x64.
     */
    protected static final ResourceLocation EXPERIENCE_ORB_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/experience_orb.png");
    /**
     * Sprite ids are resolved through the GUI sprite atlas by blitSprite.
     */
    private static final ResourceLocation ARMOR_FULL_SPRITE = ResourceLocation.withDefaultNamespace("hud/armor_full");
    private static final ResourceLocation FOOD_EMPTY_SPRITE = ResourceLocation.withDefaultNamespace("hud/food_empty");
    private static final ResourceLocation FOOD_FULL_SPRITE = ResourceLocation.withDefaultNamespace("hud/food_full");

    private int food = 20;
    private float saturation = 20;
    private int foodColor = 0xffffff;

    private int armor = 20;
    private int armorToughness = 20;

    private int expLevel = 0;
    /**
     * The level whose bar the animation is currently showing; only renderInfo updates it, after a
     * wrap.
     */
    private int lastExpLevel = 0;
    /**
     * Can leave 0..1: tick adds or subtracts one on a level change so the animation runs past the
     * bar's end before wrapping.
     */
    private float expProgress = 0;
    private float expTransition = 0;
    /**
     * Starting at 0 makes the first frame's step large enough to snap expTransition to the target.
     */
    private long lastExpSyncTime = 0;

    public PlayerStatusInfo() {
        this.width = 50;
        this.height = 36;
    }

    @Override
    public void setConfig() {
        HUDConfig.INFO_OFFSET_X.set((int) this.x);
        HUDConfig.INFO_OFFSET_Y.set((int) this.y);
        HUDConfig.INFO_SCALE.set((double) this.scale);
        HUDConfig.INFO_ANCHOR.set(this.anchor);

        HUDConfig.CLIENT_CONFIG.save();
    }

    @Override
    public void resetConfig() {
        HUDConfig.INFO_OFFSET_X.set(HUDConfig.INFO_OFFSET_X.getDefault());
        HUDConfig.INFO_OFFSET_Y.set(HUDConfig.INFO_OFFSET_Y.getDefault());
        HUDConfig.INFO_SCALE.set(HUDConfig.INFO_SCALE.getDefault());
        HUDConfig.INFO_ANCHOR.set(HUDConfig.INFO_ANCHOR.getDefault());
        HUDConfig.CLIENT_CONFIG.save();

        this.x = HUDConfig.INFO_OFFSET_X.get();
        this.y = HUDConfig.INFO_OFFSET_Y.get();
        this.scale = HUDConfig.INFO_SCALE.get().floatValue();
        this.anchor = HUDConfig.INFO_ANCHOR.get();
    }

    @Override
    public void init() {
        this.x = HUDConfig.INFO_OFFSET_X.get();
        this.y = HUDConfig.INFO_OFFSET_Y.get();
        this.scale = HUDConfig.INFO_SCALE.get().floatValue();
        this.anchor = HUDConfig.INFO_ANCHOR.get();
    }

    @Override
    public void tick() {
        if (!HUDConfig.ENABLE_STATUS_INFO.get()) return;

        LocalPlayer player = MC.player;

        if (player != null) {
            expLevel = player.experienceLevel;
            expProgress = player.experienceProgress;

            // Only one is added or subtracted, however many levels changed. E.g. level 5 at 0.9 to
            // level 6 at 0.2 gives a target of 1.2, so the bar fills up before it wraps.
            if (expLevel > lastExpLevel) {
                expProgress += 1;
            } else if (expLevel < lastExpLevel) {
                expProgress -= 1;
            }

            armor = player.getArmorValue();
            // The attribute is truncated to an int, e.g. 2.5 becomes 2.
            armorToughness = (int) player.getAttributeValue(Attributes.ARMOR_TOUGHNESS);

            food = player.getFoodData().getFoodLevel();
            // Rounded to a whole number but stored as a float, which is why render formats it with
            // "%.0f".
            saturation = Math.round(player.getFoodData().getSaturationLevel());

            // Food above half fades from yellow to white by raising blue, e.g. 15 gives blue 127
            // (0xFFFF7F) and 20 gives white. At half or below, green rises from red toward yellow,
            // e.g. 5 gives 0xFF7F00 and 0 gives pure red.
            float foodPercent = (float) food / 20;
            if (foodPercent > 0.50f) {
                float r = foodPercent - 0.50f;
                r = r / 0.50f;
                int red = 255;
                int green = 255;
                int blue = (int) (255 * r);
                foodColor = (red << 16) | (green << 8) | blue;
            } else {
                float g = foodPercent / 0.50f;
                int red = 255;
                int green = (int) (255 * g);
                int blue = 0;
                foodColor = (red << 16) | (green << 8) | blue;
            }
        }
    }

    @Override
    public boolean shouldRender() {
        // Hidden for spectators as well as when disabled.
        return MC.player != null && !MC.player.isSpectator() && HUDConfig.ENABLE_STATUS_INFO.get();
    }

    @Override
    public void render(GuiGraphics guiGraphics, float partialTick) {
        renderInfo(guiGraphics);
    }

    @Override
    public float getRenderX() {
        return this.x + getAnchorX();
    }

    @Override
    public float getRenderY() {
        return this.y + getAnchorY();
    }

    private void renderInfo(GuiGraphics guiGraphics) {
        RenderSystem.enableBlend();

        PoseStack poseStack = guiGraphics.pose();

        poseStack.pushPose();

        poseStack.translate(getRenderX(), getRenderY(), 0);
        poseStack.scale(scale, scale, scale);

        long currentTime = System.currentTimeMillis();

        int infoTextOffsetY = 0;
        // Zeroing the red and blue channels tints the orb green; the next call restores the
        // default color.
        RenderSystem.setShaderColor(0, 1, 0, 1);
        guiGraphics.blit(EXPERIENCE_ORB_TEXTURE, -1, infoTextOffsetY - 4, 0, 0, 16, 16, 64, 64);
        RenderSystem.setShaderColor(1, 1, 1, 1);

        // Same easing as the mount bar, with speed 2 and a floor of 0.05 per second.
        expTransition = Mth.approach(expTransition, expProgress, Math.max(Math.abs(expProgress - expTransition) * 2 * (currentTime - lastExpSyncTime) / 1000, 0.05f * (currentTime - lastExpSyncTime) / 1000));

        // On a wrap, expTransition and expProgress move back into range together. E.g. level 6 at
        // 0.1 dropping to level 5 at 0.8 gives a target of -0.2; the bar slides below 0, resets to
        // 1, the target becomes 0.8, and the bar eases down to it.
        if (expTransition >= 1) {
            expTransition = 0;
            expProgress -= 1;

            lastExpLevel = expLevel;
        } else if (expTransition < 0) {
            expTransition = 1;
            expProgress += 1;

            lastExpLevel = expLevel;
        }

        // Updated after the step so the next frame measures only its own elapsed time.
        lastExpSyncTime = currentTime;

        // One decimal of percent, e.g. 0.456 shows "45.6%".
        guiGraphics.drawString(MC.font, String.format("%.1f", expTransition * 100) + "%", 15, infoTextOffsetY, 0xffffff, true);
        infoTextOffsetY += 12;

        // The armor row appears only when armor or toughness is positive, and toughness is
        // appended only when positive, e.g. "20/8" or "7". When the row is skipped, the food row
        // moves up 12 px.
        if (armor > 0 || armorToughness > 0) {
            guiGraphics.blitSprite(ARMOR_FULL_SPRITE, 3, infoTextOffsetY, 9, 9);
            guiGraphics.drawString(MC.font, armor + (armorToughness > 0 ? "/" + armorToughness : ""), 15, infoTextOffsetY, 0xffffff, true);
            infoTextOffsetY += 12;
        }

        guiGraphics.blitSprite(FOOD_EMPTY_SPRITE, 3, infoTextOffsetY, 9, 9);
        // Both sprites are drawn at the same spot, with the full icon layered over the empty one.
        guiGraphics.blitSprite(FOOD_FULL_SPRITE, 3, infoTextOffsetY, 9, 9);
        // Saturation is appended only when positive, e.g. "18/5". The text is colored by the value
        // tick computed.
        guiGraphics.drawString(MC.font, food + (saturation > 0 ? "/" + String.format("%.0f", saturation) : ""), 15, infoTextOffsetY, foodColor, true);

        poseStack.popPose();

        RenderSystem.disableBlend();
    }

}
