/*
 * Draws a custom health HUD and a compact hotbar on the client each GUI frame, and hides the
 * vanilla health overlay while the HUD is enabled. onRenderGui cancels that overlay, and
 * commonRender calls renderHealth and then renderHotBar. renderHealth builds every bar from slices
 * of a 512x512 texture: a frame made of 3-pixel caps with a tiled middle, then trailing-damage,
 * shield, heal and health fill layers, plus mana and stamina bars when those mods are loaded. The
 * static fields carry animation state from one frame to the next: the trailing percentages and the
 * timestamps that set how far each one moves.
 */
package net.evvavo.rpghud.client.hud;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.evvavo.rpghud.config.HUDConfig;
import net.evvavo.rpghud.utils.CustomFontRenderer;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/**
 * Every handler is a static method on the Forge event bus and is registered only on the client
 * distribution.
 */
@Mod.EventBusSubscriber(modid = "evvavo_hud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HUDRenderer {
    private static final ResourceLocation HOT_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/hot_bar.png");
    private static final ResourceLocation PROGRESS_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/hud_bar.png");
    private static final Minecraft mc = Minecraft.m_91087_();
    /**
     * Health fraction of the main fill. It climbs toward current health at healSyncSpeed and drops
     * to it at once when health falls.
     */
    private static float fillHealthPercent = 1.0f;
    /**
     * Fraction of the white trail left after damage. It waits 250 ms, then falls at
     * damageSyncSpeed, and jumps up at once when health rises past it.
     */
    private static float damagePercent = 1.0f;
    /**
     * Both speeds are fractions of the whole bar per second. At 3.0, a heal from 0.4 to 0.7 fills
     * in about 0.1 s. At 1.0, the same gap drains in 0.3 s.
     */
    private static final float damageSyncSpeed = 1.0f;
    private static final float healSyncSpeed = 3.0f;
    /**
     * -1 means no post-damage delay is running. Any other value is the millisecond time the 250 ms
     * hold started.
     */
    private static long lastDamageTime = -1L;
    /**
     * Previous frame times for the two animations. Their difference from now gives the step size,
     * so they are refreshed every frame the bar is drawn.
     */
    private static long lastDamageSyncTime = 0L;
    private static long lastHealthSyncTime = 0L;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Pre event) {
        if (mc.f_91074_ == null)
            return;
        if (HUDConfig.HUD_ENABLED.get()) {
            // Only the PLAYER_HEALTH overlay is cancelled. Every other vanilla overlay still
            // renders.
            if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void commonRender(RenderGuiEvent.Pre event) {
        // The config is read every frame, so toggling it takes effect at once. The animation
        // fields keep whatever values they last had.
        if (!HUDConfig.HUD_ENABLED.get())
            return;
        // Health is drawn before the hotbar, on the same GuiGraphics. Nothing is drawn when
        // m_5833_ returns true.
        if (mc.f_91074_ != null && !mc.f_91074_.m_5833_()){
            renderHealth(event);
            renderHotBar(event);
        }
    }

    public static void renderHealth(RenderGuiEvent.Pre event) {
        if (mc.f_91074_ == null)
            return;
        // While a ChatScreen is open with a bottom-left layout, the method returns before touching
        // any state. The sync timestamps go stale, so the first frame after chat closes takes one
        // large animation step.
        if (mc.f_91080_ instanceof ChatScreen
                && !HUDConfig.HUD_POSITION.get().isRightAligned()
                && HUDConfig.HUD_POSITION.get().isBottom())
            return;
        GuiGraphics guiGraphics = event.getGuiGraphics();
        CustomFontRenderer cfr = new CustomFontRenderer(mc.f_91062_);
        float scale = HUDConfig.BAR_SCALE.get().floatValue();
        // Texture rows used below: v=0 health fill, v=12 white trail, v=24 shield, v=36 heal
        // preview, v=48 mana fill, v=64 stamina fill. The frame pieces start at u=244, on rows
        // v=0, 12 and 20.
        int textureSizeHeight = 512;
        int textureSizeWidth = 512;
        int healthBarWidth = 244;
        int healthBarHeight = 12;
        int manaBarWidth = 196;
        int manaBarHeight = 8;
        int staminaBarWidth = 148;
        int staminaBarHeight = 8;
        float maxHealth = mc.f_91074_.m_21233_();
        float health = mc.f_91074_.m_21223_();
        float healthShield = mc.f_91074_.m_6103_();
        // Shield shares the bar width with health, so both divide by max plus shield. For health
        // 10, max 20 and shield 5: health is 10/25 = 0.4 and the shield end is 15/25 = 0.6.
        float healthPercent = Mth.m_14036_(health / (maxHealth + healthShield), 0f, 1f);
        float healthShieldPercent = Mth.m_14036_((healthShield + health) / (maxHealth + healthShield), 0f, 1f);
        // The bar's length grows with max health up to a cap. For example, 10 px per point at max
        // 20 gives 200, unless MAX_HEALTH_WIDTH is smaller.
        int totalHealthWidth = Math.min(Math.round(HUDConfig.PIX_PER_HEALTH.get() * maxHealth), HUDConfig.MAX_HEALTH_WIDTH.get());
        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();
        int x = HUDConfig.BAR_OFFSET_X.get();
        int y = HUDConfig.BAR_OFFSET_Y.get();
        HUDConfig.HUDPosition position = HUDConfig.HUD_POSITION.get();
        // When right-aligned, the offset is measured in from the right edge. When at the bottom,
        // the bar's top is placed offset plus bar height above the bottom.
        if (position.isRightAligned()) x = screenWidth - x;
        if (position.isBottom()) y = screenHeight - healthBarHeight - y;
        String name = mc.f_91074_.m_7755_().getString();
        String firstText = "HP [" + String.format("%.1f",health) + "/" + String.format("%.1f",maxHealth) + "]";
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        PoseStack pose = event.getGuiGraphics().m_280168_();
        // Everything after this point is in local units: the origin is the bar's anchor, and text
        // and bars are scaled alike.
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1);
        int valueX = 0, valueTX = 0, namePos = 0;
        // Right-aligned: the name ends at the anchor and the value starts at the far end of the
        // bar, which will grow leftward. Left-aligned: the value's right edge lines up with the
        // bar's end.
        if (position.isRightAligned()){
            namePos = namePos - mc.f_91062_.m_92895_(name);
            valueX = valueX - totalHealthWidth;
        }else {
            valueX = valueX + totalHealthWidth - mc.f_91062_.m_92895_(firstText);
        }
        // Keeps at least 5 units between name and value. Example for left alignment: bar 100,
        // value 60 wide, name 50 wide gives valueX = 40, which is below 55, so it becomes 55.
        if (position.isRightAligned())
            valueX = Math.min(valueX, namePos - 5 - mc.f_91062_.m_92895_(firstText));
        else if (valueX < namePos + mc.f_91062_.m_92895_(name) + 5)
            valueX = namePos + mc.f_91062_.m_92895_(name) + 5;
        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME ||
                HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            // y = -9 puts the text just above the bar's top edge.
            cfr.drawString(guiGraphics, name, namePos, -9, 0xFFFFFF, false, 1f);
        }
        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.VALUE ||
                HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            cfr.drawString(guiGraphics, firstText, valueX, -9, 0xFFFFFF, false, 1f);
        }
        // The mirror is applied after the text so the text reads normally. From here on, positive
        // x runs leftward from a right-side anchor.
        if (position.isRightAligned()) {
            pose.m_85841_(-1, 1, 1);
        }
        guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, healthBarWidth, 0, 3, healthBarHeight, textureSizeWidth, textureSizeHeight);
        // The middle is tiled in pieces up to 238 wide from u=247. For a width of 500: ml=494
        // gives tiles of 238, 238 and 18, and ends with bgOffsetX=717 and ml=-220.
        int ml = totalHealthWidth - 6;
        int bgOffsetX = 3;
        while (ml > 0){
            guiGraphics.m_280163_(PROGRESS_BAR, bgOffsetX, 0, healthBarWidth + 3, 0, Math.min(ml, healthBarWidth-6), healthBarHeight,textureSizeWidth,textureSizeHeight);
            bgOffsetX = bgOffsetX + healthBarWidth-6;
            ml = ml - (healthBarWidth-6);
        }
        // bgOffsetX + ml always lands on totalHealthWidth - 3, e.g. 717 - 220 = 497 for width 500.
        // This holds even when the loop never runs (width 6 or less).
        guiGraphics.m_280163_(PROGRESS_BAR, bgOffsetX + ml, 0, healthBarWidth + healthBarWidth - 3, 0, 3, healthBarHeight,textureSizeWidth,textureSizeHeight);
        long currentTime = System.currentTimeMillis();
        // While the open screen's m_7043_ returns true, both timestamps are set to now. Elapsed
        // time is then zero or slightly negative, which freezes both animations.
        if (mc.f_91080_ != null && mc.f_91080_.m_7043_()) {
            lastDamageSyncTime = System.currentTimeMillis();
            lastHealthSyncTime = lastDamageSyncTime;
        }
        // If lastDamageTime is -1, the time difference is huge, so the first frame only starts the
        // hold. Frames in the next 250 ms skip the block. After that, each frame steps the trail
        // toward health by speed times elapsed ms over 1000 (a 16 ms frame moves 0.016).
        if (damagePercent > healthPercent){
            if (currentTime - lastDamageTime > 250){
                if (lastDamageTime == -1)  {
                    lastDamageTime = System.currentTimeMillis();
                }else{
                    damagePercent = Mth.m_14121_(damagePercent, healthPercent, damageSyncSpeed * (currentTime - lastDamageSyncTime)/1000);
                    // Reaching health exactly resets the hold, so the next hit waits 250 ms again.
                    // Further damage while the trail is still moving does not restart the hold.
                    if (damagePercent == healthPercent) lastDamageTime = -1L;
                }
            }
            // Same three-part scheme as the frame. The middle tiles cover only the part before the
            // last 3 units, and the right cap is drawn only when the width reaches into them.
            // Example for total 200, width 199: mwl = 194, then the cap draws 2 units at 197.
            int drawWhiteWidth = Math.round(totalHealthWidth * damagePercent);
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, healthBarHeight, Math.min(drawWhiteWidth, 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
            int hOffsetX = 3;
            int mwl =  drawWhiteWidth - 3 - Math.max(drawWhiteWidth-(totalHealthWidth-3), 0);
            while (mwl > 0){
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, healthBarHeight, Math.min(mwl, 238), healthBarHeight,textureSizeWidth,textureSizeHeight);
                hOffsetX = hOffsetX + 238;
                mwl = mwl - 238;
            }
            if (drawWhiteWidth > totalHealthWidth-3)
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mwl, 0, healthBarWidth - 3, healthBarHeight, Math.min(drawWhiteWidth-(totalHealthWidth-3), 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
        }else if(damagePercent < healthPercent){
            // Healing above the trail removes the trail at once instead of animating it up.
            damagePercent = healthPercent;
        }
        // Updated every frame, even without damage, so the next step only measures one frame of
        // elapsed time.
        lastDamageSyncTime = currentTime;
        // The shield layer reaches to health plus shield, beyond the health fill. It is drawn
        // before the fill so the fill covers the shared part.
        if (healthShield > 0){
            int drawShieldWidth = Math.round(totalHealthWidth * healthShieldPercent);
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 2 * healthBarHeight, Math.min(drawShieldWidth, 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
            int hOffsetX = 3;
            int mhl =  drawShieldWidth - 3 - Math.max(drawShieldWidth-(totalHealthWidth-3), 0);
            while (mhl > 0){
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 2 * healthBarHeight, Math.min(mhl, 238), healthBarHeight,textureSizeWidth,textureSizeHeight);
                hOffsetX = hOffsetX + 238;
                mhl = mhl - 238;
            }
            if (drawShieldWidth > totalHealthWidth-3)
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mhl, 0, healthBarWidth - 3, 2 * healthBarHeight, Math.min(drawShieldWidth-(totalHealthWidth-3), 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
        }
        // On a heal, the heal-preview layer is drawn at the new health width while the main fill
        // grows toward it. fillHealthPercent is stepped first, so this frame already shows its
        // progress.
        if (healthPercent > fillHealthPercent){
            fillHealthPercent = Mth.m_14121_(fillHealthPercent, healthPercent, healSyncSpeed * (currentTime - lastHealthSyncTime)/1000);
            int drawGreenWidth = Math.round(totalHealthWidth * healthPercent);
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 3 * healthBarHeight, Math.min(drawGreenWidth, 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
            int hOffsetX = 3;
            int mgl =  drawGreenWidth - 3 - Math.max(drawGreenWidth-(totalHealthWidth-3), 0);
            while (mgl > 0){
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 3 * healthBarHeight, Math.min(mgl, 238), healthBarHeight,textureSizeWidth,textureSizeHeight);
                hOffsetX = hOffsetX + 238;
                mgl = mgl - 238;
            }
            if (drawGreenWidth > totalHealthWidth-3)
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mgl, 0, healthBarWidth - 3, 3 * healthBarHeight, Math.min(drawGreenWidth-(totalHealthWidth-3), 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
        }else if(healthPercent < fillHealthPercent){
            // Health loss drops the fill at once. The gradual loss shows only through the white
            // trail.
            fillHealthPercent = healthPercent;
        }
        lastHealthSyncTime = currentTime;
        // The main fill is drawn last, on top of the trail, shield and heal layers.
        int drawHealthWidth = Math.round(totalHealthWidth * fillHealthPercent);
        guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 0, Math.min(drawHealthWidth, 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
        int hOffsetX = 3;
        int mhl =  drawHealthWidth - 3  - Math.max(drawHealthWidth-(totalHealthWidth-3), 0);
        while (mhl > 0){
            guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 0, Math.min(mhl, 238), healthBarHeight,textureSizeWidth,textureSizeHeight);
            hOffsetX = hOffsetX + 238;
            mhl = mhl - 238;
        }
        if (drawHealthWidth > totalHealthWidth-3)
            guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mhl, 0, healthBarWidth - 3, 0, Math.min(drawHealthWidth-(totalHealthWidth-3), 3), healthBarHeight,textureSizeWidth,textureSizeHeight);
        // Vertical shift for the stamina bar. It stays 0 unless the mana bar was drawn above it.
        int exBarYOffset = 0;
        //魔力条
        if (ModList.get().isLoaded("irons_spellbooks")){
            int maxMana = (int)mc.f_91074_.m_21133_(AttributeRegistry.MAX_MANA.get());
            int mana = ClientMagicData.getPlayerMana();
            // 1f forces float division. Integer division of mana by maxMana would truncate every
            // partial value to 0.
            float manaPercent = Mth.m_14036_(1f * mana/maxMana, 0f, 1f);
            int totalManaWidth = Math.min(HUDConfig.PIX_PER_MANA.get() * maxMana, HUDConfig.MAX_MANA_WIDTH.get());
            int drawManaWidth = Math.round(totalManaWidth * manaPercent);
            if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.VALUE ||
                    HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
                String manaText = "MP [" + mana + "/" + maxMana + "]";
                // Under the mirror, -totalManaWidth is the left end of the flipped bar. The two
                // extra flips draw this text unmirrored and then bring the mirror back for the
                // bars.
                if (position.isRightAligned()){
                    valueTX = valueTX - totalManaWidth;
                    pose.m_85841_(-1, 1, 1);
                    // 20 + staminaBarHeight = 28 units, below the mana bar and the stamina bar
                    // slot.
                    cfr.drawString(guiGraphics, manaText, valueTX, 20+staminaBarHeight, 0xFFFFFF, false, 1f);
                    pose.m_85841_(-1, 1, 1);
                }else {
                    valueTX = valueTX + totalManaWidth - mc.f_91062_.m_92895_(manaText);
                    cfr.drawString(guiGraphics, manaText, valueTX, 20+staminaBarHeight, 0xFFFFFF, false, 1f);
                }
            }
            // y = healthBarHeight - 1 = 11, so the mana frame overlaps the health bar's bottom row
            // by one unit. The mana frame comes from row v=12.
            guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight-1, healthBarWidth, healthBarHeight, 3,
                    manaBarHeight, textureSizeWidth, textureSizeHeight);
            int mOffsetX = 3;
            int mml = totalManaWidth - 6;
            while (mml > 0){
                guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX, healthBarHeight-1, healthBarWidth + 3, healthBarHeight, Math.min(mml, manaBarWidth-6),
                        manaBarHeight, textureSizeWidth, textureSizeHeight);
                mOffsetX = mOffsetX + manaBarWidth-6;
                mml = mml - (manaBarWidth-6);
            }
            guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX + mml, healthBarHeight-1, healthBarWidth + manaBarWidth - 3, healthBarHeight, 3,
                    manaBarHeight, textureSizeWidth, textureSizeHeight);
            // The mana fill comes from row v=48 and uses the same cap-and-tile layout, with middle
            // tiles up to manaBarWidth - 6 = 190 wide.
            guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight-1, 0, 4 * healthBarHeight, Math.min(drawManaWidth, 3),
                    manaBarHeight, textureSizeWidth, textureSizeHeight);
            int mmOffsetX = 3;
            int mgl =   drawManaWidth - 3 - Math.max(drawManaWidth-(totalManaWidth-3), 0);
            while (mgl > 0){
                guiGraphics.m_280163_(PROGRESS_BAR, mmOffsetX, healthBarHeight-1, 3, 4 * healthBarHeight, Math.min(mgl, manaBarWidth-6),
                        manaBarHeight, textureSizeWidth, textureSizeHeight);
                mmOffsetX = mmOffsetX + manaBarWidth-6;
                mgl = mgl - (manaBarWidth-6);
            }
            if (drawManaWidth > totalManaWidth-3)
                guiGraphics.m_280163_(PROGRESS_BAR, mmOffsetX + mgl, healthBarHeight-1, manaBarWidth - 3, 4 * healthBarHeight, Math.min(drawManaWidth-(totalManaWidth-3), 3),
                        manaBarHeight, textureSizeWidth, textureSizeHeight);
            // Adds 7 (mana height minus the one-unit overlap), so stamina sits at y=18 instead of
            // y=11.
            exBarYOffset += (manaBarHeight-1);
        }
        //体力条
        if (ModList.get().isLoaded("epicfight")){
            LocalPlayerPatch playerPatch = ClientEngine.getInstance().getPlayerPatch();
            // Without a player patch, no stamina bar is drawn and no width is computed.
            if (playerPatch != null){
                float maxStamina = playerPatch.getMaxStamina();
                float stamina = playerPatch.getStamina();
                float staminaPercent = Mth.m_14036_(stamina / maxStamina, 0f, 1f);
                int totalStaminaWidth = Math.min(Math.round(HUDConfig.PIX_PER_STAMINA.get() * maxStamina), HUDConfig.MAX_STAMINA_WIDTH.get());
                int drawStaminaWidth = Math.round(totalStaminaWidth * staminaPercent);
                // Stamina frame pieces come from row v=20. Its fill comes from v=64, with middle
                // tiles up to 142 wide.
                guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight-1 + exBarYOffset, healthBarWidth, healthBarHeight + manaBarHeight, 3,
                        staminaBarHeight, textureSizeWidth, textureSizeHeight);
                int mOffsetX = 3;
                int msl = totalStaminaWidth - 6;
                while (msl > 0){
                    guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX, healthBarHeight-1 + exBarYOffset, healthBarWidth + 3, healthBarHeight + manaBarHeight, Math.min(msl, staminaBarWidth-6),
                            staminaBarHeight, textureSizeWidth, textureSizeHeight);
                    mOffsetX = mOffsetX + staminaBarWidth-6;
                    msl = msl - (staminaBarWidth-6);
                }
                guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX + msl, healthBarHeight-1 + exBarYOffset, healthBarWidth + staminaBarWidth - 3, healthBarHeight + manaBarHeight, 3,
                        staminaBarHeight, textureSizeWidth, textureSizeHeight);
                guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight-1 + exBarYOffset, 0, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(drawStaminaWidth, 3),
                        staminaBarHeight, textureSizeWidth, textureSizeHeight);
                int msOffsetX = 3;
                int msgl =   drawStaminaWidth - 3 - Math.max(drawStaminaWidth-(totalStaminaWidth-3), 0);
                while (msgl > 0){
                    guiGraphics.m_280163_(PROGRESS_BAR, msOffsetX, healthBarHeight-1 + exBarYOffset, 3, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(msgl, staminaBarWidth-6),
                            staminaBarHeight, textureSizeWidth, textureSizeHeight);
                    msOffsetX = msOffsetX + staminaBarWidth-6;
                    msgl = msgl - (staminaBarWidth-6);
                }
                if (drawStaminaWidth > totalStaminaWidth-3)
                    guiGraphics.m_280163_(PROGRESS_BAR, msOffsetX + msgl, healthBarHeight-1 + exBarYOffset, staminaBarWidth - 3, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(drawStaminaWidth-(totalStaminaWidth-3), 3),
                            staminaBarHeight, textureSizeWidth, textureSizeHeight);
            }
        }
        // Closing the pose also removes the mirror, which was applied inside it. The chat early
        // return happens before blend and cull are changed, so those calls stay paired.
        pose.m_85849_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    public static void renderHotBar(RenderGuiEvent.Pre event){
        HUDConfig.HUDPosition position = HUDConfig.HUD_POSITION.get();
        if (mc.f_91074_ == null)
            return;
        if (mc.f_91080_ instanceof ChatScreen){
            // These three cases are exactly those where the offset below is not moved to the
            // right, so the hotbar is hidden under chat only while it sits on the left side.
            if (HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && position.isRightAligned() ||
                    !HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && !position.isRightAligned() ||
                    position.isBottom() && position.isRightAligned()) return;
        }
        GuiGraphics guiGraphics = event.getGuiGraphics();
        Inventory inv = mc.f_91074_.m_150109_();
        int selected = inv.f_35977_;
        // Neighbours wrap around the 9 slots. Adding 8 instead of subtracting 1 keeps the modulo
        // non-negative: slot 0 gives prev 8 and next 1.
        int prev = (selected + 8) % 9;
        int next = (selected + 1) % 9;
        ItemStack prevStack = inv.m_8020_(prev);
        ItemStack currentStack = inv.m_8020_(selected);
        ItemStack nextStack = inv.m_8020_(next);
        ItemStack offhand = mc.f_91074_.m_21206_();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        int backgroundWidth = 160;
        int backgroundHeight = 112;
        // Items use itemScale / bgScale = 2.5 inside the already scaled pose. Their net scale is
        // itemScale, while the background is drawn at bgScale.
        float bgScale = HUDConfig.HOTBAR_SCALE.get().floatValue() * 0.65f;
        float itemScale = bgScale * 2.5f;
        int x = HUDConfig.HOTBAR_OFFSET_X.get();
        // Placement uses the unscaled 112 height, so at config scale 1 the background is about 73
        // units tall and sits higher than the bottom edge.
        int y = screenHeight - backgroundHeight + HUDConfig.HOTBAR_OFFSET_Y.get();
        // HOTBAR_AVOID moves the hotbar to the side opposite a top health bar. When the health bar
        // is at the bottom, the hotbar always goes to the opposite side.
        if ((HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && !position.isRightAligned()) ||
                (!HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && position.isRightAligned()) ||
                (position.isBottom() && !position.isRightAligned())){
            // Right side: measured from screenWidth - 160 in unscaled units, plus the configured
            // offset.
            x = screenWidth - backgroundWidth + x;
        }
        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(bgScale, bgScale, 1);
        // Here the texture size equals the drawn size, so the whole image is drawn.
        guiGraphics.m_280163_(HOT_BAR, 0, 0, 0, 0, backgroundWidth, backgroundHeight, backgroundWidth, backgroundHeight);
        // Local slot positions on the 160x112 background: offhand at left, previous slot at top,
        // next at bottom, selected at right.
        int posX1 = 6, posY1 = 36, posX2 = 60, posY2 = 6, posX3 = 60, posY3 = 66, posX4 = 114, posY4 = 36;
        renderScaledItem(guiGraphics, offhand, posX1, posY1, itemScale / bgScale);
        renderScaledItem(guiGraphics, prevStack, posX2, posY2, itemScale / bgScale);
        renderScaledItem(guiGraphics, nextStack, posX3, posY3, itemScale / bgScale);
        renderScaledItem(guiGraphics, currentStack, posX4, posY4, itemScale / bgScale);
        pose.m_85849_();
    }
    /**
     * Draws one stack in its own pose so scaling stays local. The item and then its decorations
     * are drawn at the shifted origin. At scale 2.5, a 16-unit item covers 40 units of the
     * background.
     */
    private static void renderScaledItem(GuiGraphics guiGraphics, ItemStack stack, int x, int y, float scale) {
        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1);
        guiGraphics.m_280480_(stack, 0, 0);
        guiGraphics.m_280370_(mc.f_91062_, stack, 0, 0);
        pose.m_85849_();
    }
}
