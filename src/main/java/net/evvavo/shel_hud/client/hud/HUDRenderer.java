/*
 * Replaces parts of the client's in-game GUI with a custom status HUD and a compact hot bar, drawn
 * every frame on the Forge event bus. onRenderGui suppresses the vanilla health, experience and
 * food overlays, while commonRender picks a status-bar style (soul-like or simple) and then draws
 * the hot bar on top. Both styles compute health, mana and stamina fractions, tile bar textures to
 * a configured pixel length, and share static animation state (damagePercent, fillHealthPercent
 * and their timestamps) that carries the lagging damage and heal trails across frames. isMana and
 * isStamina are written by the renderers and read by onRenderGui to decide whether the vanilla
 * experience and food overlays stay visible. For right-aligned layouts the pose is mirrored with a
 * negative x scale, and then flipped back before text so it reads normally.
 */
package net.evvavo.shel_hud.client.hud;

import com.google.common.collect.Ordering;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.evvavo.shel_hud.config.HUDConfig;
import net.evvavo.shel_hud.utils.CustomFontRenderer;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

@Mod.EventBusSubscriber(modid = "evvavo_hud", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class HUDRenderer {
    private static final ResourceLocation HOT_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/hot_bar/hot_bar.png");
    /**
     * A 512x512 atlas for the simple style: fills start at u=0 and backgrounds at u=244, with rows
     * at v=0 (health), 12 (damage trail), 24 (shield), 36 (heal trail), 48 or 56 (mana or
     * experience) and 64 (stamina).
     */
    private static final ResourceLocation PROGRESS_BAR = ResourceLocation.fromNamespaceAndPath("evvavo_hud", "textures/hud/simple/hud_bar.png");

    /**
     * Captured once when the class loads; every handler reads the player, screen, font and window
     * through it.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    /**
     * True while the mana bar shows Iron's Spellbooks mana. When false, the bar shows experience
     * progress instead, and onRenderGui cancels the vanilla experience overlay.
     */
    private static boolean isMana = false;
    /**
     * True while stamina comes from an Epic Fight player patch; when false, onRenderGui cancels
     * the vanilla food overlay. If Epic Fight is loaded but the patch is null, neither renderer
     * branch writes it, so it keeps its previous value.
     */
    private static boolean isStamina = false;

    /**
     * Lagging health fill as a fraction of the bar. It climbs toward the real ratio at
     * healSyncSpeed and drops to it instantly, so a heal shows as a green gap that closes over
     * time.
     */
    private static float fillHealthPercent = 1F;
    /**
     * Trailing damage bar as a fraction of the bar. It shrinks toward the real ratio after a 250
     * ms delay at damageSyncSpeed and jumps up instantly when health rises.
     */
    private static float damagePercent = 1F;

    /**
     * Speeds are in bar fractions per second. At 1F, a frame 200 ms after the previous one moves
     * the trail by 0.2 of the full bar.
     */
    private static final float damageSyncSpeed = 1F;
    /**
     * Twice the damage speed: a 20 ms frame moves the heal fill by 2 * 20 / 1000 = 0.04.
     */
    private static final float healSyncSpeed = 2F;

    /**
     * Millisecond time at which the damage-trail delay started; -1 means no delay is running.
     */
    private static long lastDamageTime = -1;
    /**
     * Previous frame times for the damage and heal animations. Their difference from the current
     * time sets each frame's step size.
     */
    private static long lastDamageSyncTime = 0;
    private static long lastHealthSyncTime = 0;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Pre event) {
        if (mc.f_91074_ == null)
            return;

        // Both switches must be on; otherwise every vanilla overlay is left alone, even though the
        // hot bar may still be drawn by commonRender.
        if (!HUDConfig.HUD_ENABLED.get() || !HUDConfig.ENABLE_STATUS_BAR.get())
            return;

        if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type()) {
            event.setCanceled(true);
        }
        if (!isMana && event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type()) {
            event.setCanceled(true);
        }
        if (!isStamina && event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type()) {
            event.setCanceled(true);
        }
    }

    /**
     * Per-frame entry point for all custom drawing. It returns before drawing anything when the
     * HUD is off, when there is no player, or when the player's m_5833_ flag is set.
     */
    @SubscribeEvent
    public static void commonRender(RenderGuiEvent.Pre event) {
        if (!HUDConfig.HUD_ENABLED.get())
            return;

        if (mc.f_91074_ == null || mc.f_91074_.m_5833_())
            return;

        // The style is re-read from config every frame. An enum value other than these two draws
        // no status bar, but the hot bar below is still drawn.
        if (HUDConfig.ENABLE_STATUS_BAR.get()) {
            if (HUDConfig.STATUS_BAR_TYPE.get() == HUDConfig.StatusBarType.SOUL_LIKE) {
                renderSoulLikeType(event);
            } else if (HUDConfig.STATUS_BAR_TYPE.get() == HUDConfig.StatusBarType.SIMPLE) {
                renderSimpleType(event);
            }
        }

        // Drawn after the status bars, so the hot bar paints over them where they overlap.
        if (HUDConfig.ENABLE_HOTBAR.get()) {
            renderHotBar(event);
        }
    }

    //在Screen为ChatScreen时关闭左下角状态栏
    public static void renderSoulLikeType(RenderGuiEvent.Pre event){
        // Soul-like style: a 192x64 portrait frame with three tiled bars (stamina, mana, health)
        // drawn under it, then the name and health text, the level badge and the effect icons. All
        // of it is placed through one pushed pose that is popped at the end.
        if(mc.f_91074_ == null)
            return;

        // Only the bottom-left placement is hidden while the chat screen is open; the other three
        // corners still render.
        if (mc.f_91080_ instanceof ChatScreen) {
            if (!HUDConfig.HUD_POSITION.get().isRightAligned() && HUDConfig.HUD_POSITION.get().isBottom())
                return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();
        // Created fresh each frame around the client font; it is used for every string this method
        // draws.
        CustomFontRenderer cfr = new CustomFontRenderer(mc.f_91062_);
        float scale = HUDConfig.BAR_SCALE.get().floatValue();

        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();

        int x = HUDConfig.BAR_OFFSET_X.get();
        int y = HUDConfig.BAR_OFFSET_Y.get();
        HUDConfig.HUDPosition position = HUDConfig.HUD_POSITION.get();

        // A right-aligned offset is measured from the right screen edge. Because of the mirror
        // scale applied below, the bars grow leftward from this point.
        if (position.isRightAligned()) {
            x = screenWidth - x;
        }
        // 64 is the frame texture height, so at scale 1 the offset is the gap below the frame. For
        // example, screen height 480 and offset 10 give y = 406. The scale is applied after the
        // translate, so other scales shift where the bottom edge lands.
        if (position.isBottom()) {
            y = screenHeight - 64 - y;
        }

        //设置效果
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is turned off because the negative x scale reverses quad winding; with culling
        // on, the mirrored quads would not be drawn. Blend lets the textures' alpha show through.
        RenderSystem.disableCull();

        //开始渲染
        //将0像素点移视为配置项中提供的偏移，并对所有坐标进行统一缩放
        PoseStack pose = event.getGuiGraphics().m_280168_();
        // Pushed here and popped at the end of the method. Every coordinate below is relative to
        // the anchor and multiplied by the bar scale.
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1);

        if (position.isRightAligned()) {
            // Mirroring after the scale makes positive x run leftward, so the same draw code
            // serves both sides.
            pose.m_85841_(-1, 1, 1);
        }

        //绘制耐力槽
        float staminaRatio = 0;
        int totalMaxStaminaPix = 0;
        int staminaMidPix = 65;
        int staminaTailPix = 5;
        // With Epic Fight loaded, the ratio and the bar length come from the player patch. If the
        // patch is null, the ratio stays 0 and the length stays 0 before clamping.
        if (ModList.get().isLoaded("epicfight")) {
            LocalPlayerPatch playerPatch = ClientEngine.getInstance().getPlayerPatch();
            if (playerPatch != null) {
                staminaRatio = Mth.m_14036_(playerPatch.getStamina() / playerPatch.getMaxStamina(), 0, 1);
                totalMaxStaminaPix = Math.round(playerPatch.getMaxStamina() * HUDConfig.PIX_PER_STAMINA.get().floatValue());
                isStamina = true;
            }
        } else {
            // Without Epic Fight, stamina is shown as the value read through m_36324_(), out of 20
            // points. The bar length is 20 points at the configured pixels per stamina.
            totalMaxStaminaPix = Math.round(20 * HUDConfig.PIX_PER_STAMINA.get().floatValue());
            staminaRatio = mc.f_91074_.m_36324_().m_38702_() / 20.0F;
            isStamina = false;
        }
        // The lower bound of 5 (the tail width) keeps the span between the head and the tail from
        // going negative.
        totalMaxStaminaPix = Mth.m_14045_(totalMaxStaminaPix, staminaTailPix, HUDConfig.MAX_STAMINA_WIDTH.get());

        //绘制耐力背景
        int staminaParts = (totalMaxStaminaPix - staminaTailPix) / staminaMidPix;
        int staminaRest = (totalMaxStaminaPix - staminaTailPix) % staminaMidPix;
        for (int i = 0; i < staminaParts; i++) {
            guiGraphics.m_280163_(SoulLikeRL.STAMINA_BG_FULL, 47 + i * staminaMidPix, 0, 47, 0, staminaMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(SoulLikeRL.STAMINA_BG_FULL, 47 + staminaParts * staminaMidPix, 0, 47, 0, staminaRest, 64, 192, 64);
        guiGraphics.m_280163_(SoulLikeRL.STAMINA_BG_FULL, 47 + staminaParts * staminaMidPix + staminaRest, 0, 112, 0, 9, 64, 192, 64);

        //绘制耐力条
        int staminaRenderPix = Math.round(staminaRatio * totalMaxStaminaPix);
        int staminaMidWidth = Mth.m_14045_(staminaRenderPix, 0, totalMaxStaminaPix - staminaTailPix);
        staminaParts = staminaMidWidth / staminaMidPix;
        staminaRest = staminaMidWidth % staminaMidPix;
        for (int i = 0; i < staminaParts; i++) {
            guiGraphics.m_280163_(SoulLikeRL.STAMINA_BAR, 47 + i * staminaMidPix, 0, 47, 0, staminaMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(SoulLikeRL.STAMINA_BAR, 47 + staminaParts * staminaMidPix, 0, 47, 0, staminaRest, 64, 192, 64);
        //绘制尾部
        if (staminaRenderPix > totalMaxStaminaPix - staminaTailPix) {
            int tailWidth = Mth.m_14045_(staminaRenderPix - staminaMidWidth, 0, staminaTailPix);
            guiGraphics.m_280163_(SoulLikeRL.STAMINA_BAR, 47 + staminaParts * staminaMidPix + staminaRest, 0, 112, 0, tailWidth, 64, 192, 64);
        }

        //绘制法力槽
        float manaRatio;
        int totalMaxManaPix;
        int manaMidPix = 49;
        int manaTailPix = 6;
        // Iron's Spellbooks mana is read from ClientMagicData and the MAX_MANA attribute. The bar
        // length scales with maximum mana through the PIX_PER_EXP setting.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            int mana = ClientMagicData.getPlayerMana();
            int maxMana = (int) mc.f_91074_.m_21133_(AttributeRegistry.MAX_MANA.get());
            manaRatio = Mth.m_14036_((float) mana / maxMana, 0, 1);
            totalMaxManaPix = Math.round(HUDConfig.PIX_PER_EXP.get().floatValue() * maxMana);
            isMana = true;
        } else {
            // Without Iron's Spellbooks, the player's f_36080_ value is used directly as the
            // ratio. The bar length grows by 8 units per point of f_36078_, the same value printed
            // later as the level.
            manaRatio = mc.f_91074_.f_36080_;
            totalMaxManaPix = Math.round(HUDConfig.PIX_PER_EXP.get().floatValue() * (mc.f_91074_.f_36078_ * 8));
            isMana = false;
        }
        // The minimum is the 6-pixel tail plus 5, so at least a little middle always shows.
        totalMaxManaPix = Mth.m_14045_(totalMaxManaPix, manaTailPix + 5, HUDConfig.MAX_MANA_WIDTH.get());
        //绘制法力背景
        int manaParts = (totalMaxManaPix - manaTailPix) / manaMidPix;
        int manaRest = (totalMaxManaPix - manaTailPix) % manaMidPix;
        for (int i = 0; i < manaParts; i++) {
            guiGraphics.m_280163_(SoulLikeRL.MANA_BG_FULL, 50 + i * manaMidPix, 0, 50, 0, manaMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(SoulLikeRL.MANA_BG_FULL, 50 + manaParts * manaMidPix, 0, 50, 0, manaRest, 64, 192, 64);
        guiGraphics.m_280163_(SoulLikeRL.MANA_BG_FULL, 50 + totalMaxManaPix - manaTailPix, 0, 99, 0, 14, 64, 192, 64);
        //绘制法力条
        int manaRenderPix = Math.round(manaRatio * totalMaxManaPix);
        int manaMidWidth = Mth.m_14045_(manaRenderPix, 0, totalMaxManaPix - manaTailPix);
        manaParts = manaMidWidth / manaMidPix;
        manaRest = manaMidWidth % manaMidPix;
        for (int i = 0; i < manaParts; i++) {
            // The texture is chosen per draw: MANA_BAR for spell mana and MANA_GREEN_BAR for
            // experience progress.
            guiGraphics.m_280163_(isMana ? SoulLikeRL.MANA_BAR : SoulLikeRL.MANA_GREEN_BAR, 50 + i * manaMidPix, 0, 50, 0, manaMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(isMana ? SoulLikeRL.MANA_BAR : SoulLikeRL.MANA_GREEN_BAR, 50 + manaParts * manaMidPix, 0, 50, 0, manaRest, 64, 192, 64);
        //绘制尾部
        if (manaRenderPix > totalMaxManaPix - manaTailPix) {
            int tailWidth = Mth.m_14045_(manaRenderPix - manaMidWidth, 0, manaTailPix);
            guiGraphics.m_280163_(isMana ? SoulLikeRL.MANA_BAR : SoulLikeRL.MANA_GREEN_BAR, 50 + manaParts * manaMidPix + manaRest, 0, 99, 0, tailWidth, 64, 192, 64);
        }

        //绘制生命条
        float healthRatio = 0;
        float healthShieldRatio = 0;
        int totalMaxHealthPix = 0;
        int healthMidPix = 65;
        int healthTailPix = 13;

        // The health clamp ignores values outside 0 to maxHealth. healthShield is not clamped and
        // is added to the denominator.
        float maxHealth = mc.f_91074_.m_21233_();
        float health = Mth.m_14036_(mc.f_91074_.m_21223_(), 0, maxHealth);
        float healthShield = mc.f_91074_.m_6103_();
        // With a shield, the full bar stands for max plus shield. For example, max 20, health 10
        // and shield 5 give a health ratio of 0.4 and a shield ratio of 0.6.
        healthRatio = Mth.m_14036_(health / (maxHealth + healthShield), 0, 1);
        healthShieldRatio = Mth.m_14036_((health + healthShield) / (maxHealth + healthShield), 0, 1);

        // The pixel length depends only on maxHealth. Its lower bound is the 13-pixel tail, and
        // its upper bound is the configured maximum width.
        totalMaxHealthPix = Mth.m_14045_(Math.round(maxHealth * HUDConfig.PIX_PER_HEALTH.get().floatValue()), healthTailPix, HUDConfig.MAX_HEALTH_WIDTH.get());

        //绘制生命背景
        int healthParts = (totalMaxHealthPix - healthTailPix) / healthMidPix;
        int healthRest = (totalMaxHealthPix - healthTailPix) % healthMidPix;
        for (int i = 0; i < healthParts; i++) {
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_BG_FULL, 45 + i * healthMidPix, 0, 45, 0, healthMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(SoulLikeRL.HEALTH_BG_FULL, 45 + healthParts * healthMidPix, 0, 45, 0, healthRest, 64, 192, 64);
        //绘制尾部
        guiGraphics.m_280163_(SoulLikeRL.HEALTH_BG_FULL, 45 + totalMaxHealthPix - healthTailPix, 0, 110, 0, 19, 64, 192, 64);

        long currentTime = System.currentTimeMillis();

        //暂停界面打开时同步时间，避免动画在恢复后跳变
        if (mc.f_91080_ != null && mc.f_91080_.m_7043_()) {
            lastDamageSyncTime = System.currentTimeMillis();
            lastHealthSyncTime = lastDamageSyncTime;
        }

        // The stored fractions are kept in 0 to 1 before they are compared with this frame's
        // ratios.
        damagePercent = Mth.m_14036_(damagePercent, 0, 1);
        fillHealthPercent = Mth.m_14036_(fillHealthPercent, 0, 1);

        //掉血时掉血条更新逻辑
        if (damagePercent > healthRatio) {
            // When lastDamageTime is -1, the difference is always above 250, so the first frame
            // only starts the delay. Frames in the next 250 ms skip the step. After that,
            // Mth.m_14121_ moves the trail toward the ratio by the speed times the elapsed
            // seconds, and the delay resets to -1 once it lands exactly on the ratio. Further
            // damage while the trail is shrinking does not restart the delay.
            if (currentTime - lastDamageTime > 250) {
                if (lastDamageTime == -1) lastDamageTime = System.currentTimeMillis();
                else {
                    damagePercent = Mth.m_14121_(damagePercent, healthRatio, damageSyncSpeed * (currentTime - lastDamageSyncTime) / 1000.0F);
                    if (damagePercent == healthRatio) lastDamageTime = -1;
                }
            }

            //绘制白血条
            int whiteRenderPix = Math.round(totalMaxHealthPix * damagePercent);
            int whiteMidWidth = Mth.m_14045_(whiteRenderPix, 0, totalMaxHealthPix - healthTailPix);
            healthParts = whiteMidWidth / healthMidPix;
            healthRest = whiteMidWidth % healthMidPix;
            for (int i = 0; i < healthParts; i++) {
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_DAMAGE_BAR, 45 + i * healthMidPix, 0, 45, 0, healthMidPix + 1, 64, 192, 64);
            }
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_DAMAGE_BAR, 45 + healthParts * healthMidPix, 0, 45, 0, healthRest, 64, 192, 64);
            //绘制尾部
            if (whiteRenderPix > totalMaxHealthPix - healthTailPix) {
                int tailWidth = Mth.m_14045_(whiteRenderPix - whiteMidWidth, 0, healthTailPix);
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_DAMAGE_BAR, 45 + healthParts * healthMidPix + healthRest, 0, 110, 0, tailWidth, 64, 192, 64);
            }
        } else if (damagePercent < healthRatio) {
            // When health rises, the trail snaps up so it never sits below the current health.
            damagePercent = healthRatio;
        }
        // Stored every frame, even when no trail is moving, so the next step uses only one frame's
        // elapsed time.
        lastDamageSyncTime = currentTime;

        //绘制护盾条
        if (mc.f_91074_.m_6103_() > 0) {
            int shieldRenderPix = Math.round(totalMaxHealthPix * healthShieldRatio);
            int shieldMidWidth = Mth.m_14045_(shieldRenderPix, 0, totalMaxHealthPix - healthTailPix);
            healthParts = shieldMidWidth / healthMidPix;
            healthRest = shieldMidWidth % healthMidPix;
            for (int i = 0; i < healthParts; i++) {
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_SHIELD_BAR, 45 + i * healthMidPix, 0, 45, 0, healthMidPix + 1, 64, 192, 64);
            }
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_SHIELD_BAR, 45 + healthParts * healthMidPix, 0, 45, 0, healthRest, 64, 192, 64);
            //绘制尾部
            if (shieldRenderPix > totalMaxHealthPix - healthTailPix) {
                int tailWidth = Mth.m_14045_(shieldRenderPix - shieldMidWidth, 0, healthTailPix);
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_SHIELD_BAR, 45 + healthParts * healthMidPix + healthRest, 0, 110, 0, tailWidth, 64, 192, 64);
            }
        }

        //回血时回血条绿色动画
        //回血
        if (healthRatio > fillHealthPercent) {
            fillHealthPercent = Mth.m_14121_(fillHealthPercent, healthRatio, healSyncSpeed * (currentTime - lastHealthSyncTime) / 1000);

            int healRenderPix = Math.round(totalMaxHealthPix * healthRatio);
            int healMidWidth = Mth.m_14045_(healRenderPix, 0, totalMaxHealthPix - healthTailPix);
            healthParts = healMidWidth / healthMidPix;
            healthRest = healMidWidth % healthMidPix;
            for (int i = 0; i < healthParts; i++) {
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_HEAL_BAR, 45 + i * healthMidPix, 0, 45, 0, healthMidPix + 1, 64, 192, 64);
            }
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_HEAL_BAR, 45 + healthParts * healthMidPix, 0, 45, 0, healthRest, 64, 192, 64);
            //绘制尾部
            if (healRenderPix > totalMaxHealthPix - healthTailPix) {
                int tailWidth = Mth.m_14045_(healRenderPix - healMidWidth, 0, healthTailPix);
                guiGraphics.m_280163_(SoulLikeRL.HEALTH_HEAL_BAR, 45 + healthParts * healthMidPix + healthRest, 0, 110, 0, tailWidth, 64, 192, 64);
            }
        } else if (healthRatio < fillHealthPercent) {
            fillHealthPercent = healthRatio;
        }
        lastHealthSyncTime = currentTime;

        //绘制生命条
        int healthRenderPix = Math.round(totalMaxHealthPix * fillHealthPercent);
        int healthMidWidth = Mth.m_14045_(healthRenderPix, 0, totalMaxHealthPix - healthTailPix);
        healthParts = healthMidWidth / healthMidPix;
        healthRest = healthMidWidth % healthMidPix;
        for (int i = 0; i < healthParts; i++) {
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_BAR, 45 + i * healthMidPix, 0, 45, 0, healthMidPix + 1, 64, 192, 64);
        }
        guiGraphics.m_280163_(SoulLikeRL.HEALTH_BAR, 45 + healthParts * healthMidPix, 0, 45, 0, healthRest, 64, 192, 64);
        //绘制尾部
        if (healthRenderPix > totalMaxHealthPix - healthTailPix) {
            int tailWidth = Mth.m_14045_(healthRenderPix - healthMidWidth, 0, healthTailPix);
            guiGraphics.m_280163_(SoulLikeRL.HEALTH_BAR, 45 + healthParts * healthMidPix + healthRest, 0, 110, 0, tailWidth, 64, 192, 64);
        }

        //绘制头像框
        guiGraphics.m_280163_(SoulLikeRL.MAIN_ICON_LIGHT, 0, 0, 0, 0, 192, 64, 192, 64);

        //绘制玩家名称，绘制时判断朝向，绘制的时候如果朝向左则更改scale为负数，同时调整渲染偏移保证渲染位置不变
        String name = mc.f_91074_.m_7755_().getString();
        String healthValue = "HP [" + String.format("%.1f", health) + "/" + String.format("%.1f", maxHealth) + "]";
        String expLevel = "" + mc.f_91074_.f_36078_;

        //逻辑：第一行根据配置显示文本，第二行显示等级
        int nameX = 50;
        // The value text is right-aligned to the bar end (bar length + 50) but kept at least 10
        // pixels past the name. For example, a 200-pixel bar, a 60-wide value and a 40-wide name
        // give max(190, 100) = 190.
        int healthTextX = Math.max(totalMaxHealthPix + 50 - mc.f_91062_.m_92895_(healthValue), nameX + mc.f_91062_.m_92895_(name) + 10);
        int expX = 36;
        int expY = 28;

        if (position.isRightAligned()) {
            // The second mirror cancels the first, so text reads normally. Each x is then negated
            // and shifted by the text width: a name that would span 50..50+w spans -50-w..-50. The
            // level is centred, so its x is only negated.
            pose.m_85841_(-1, 1, 1);
            nameX = -nameX - mc.f_91062_.m_92895_(name);
            healthTextX = -healthTextX - mc.f_91062_.m_92895_(healthValue);
            expX = -expX;
        }

        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME || HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            cfr.drawString(guiGraphics, name, nameX, 12, 0xFFFFFF, true, 1);
        }

        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.VALUE || HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            cfr.drawString(guiGraphics, healthValue, healthTextX, 12, 0xFFFFFF, true, 1);
        }

        //如果要左右翻转，则先翻转画布再绘制等级和状态
        if (HUDConfig.SHOW_TEXT.get() != HUDConfig.ShowText.NONE) {
            cfr.drawCenterString(guiGraphics, expLevel, expX + 1, expY, 0x000000, false, 1);
            cfr.drawCenterString(guiGraphics, expLevel, expX - 1, expY, 0x000000, false, 1);
            cfr.drawCenterString(guiGraphics, expLevel, expX, expY + 1, 0x000000, false, 1);
            cfr.drawCenterString(guiGraphics, expLevel, expX, expY - 1, 0x000000, false, 1);
            cfr.drawCenterString(guiGraphics, expLevel, expX, expY, 0x80FF20, false, 1);
        }

        //绘制状态效果
        //直接添加到人物头像右侧，单行显示
        Collection<MobEffectInstance> collection = mc.f_91074_.m_21220_();
        MobEffectTextureManager mobEffectTextureManager = mc.m_91306_();
        int xOffset = 0;

        // Effects are drawn from a sorted copy in reverse natural order. Only instances whose
        // m_19572_ is true get a 12-pixel icon, and each one moves the next 12 pixels further out.
        for (MobEffectInstance mobEffectInstance : Ordering.natural().reverse().sortedCopy(collection)) {
            if (mobEffectInstance != null) {
                if (mobEffectInstance.m_19572_()) {
                    MobEffect mobEffect = mobEffectInstance.m_19544_();
                    TextureAtlasSprite textureAtlasSprite = mobEffectTextureManager.m_118732_(mobEffect);
                    // The pose is no longer mirrored here. On the right side, icons therefore go
                    // leftward from -62, mirroring the 50..62 span used on the left.
                    guiGraphics.m_280159_(position.isRightAligned() ? -62 - xOffset : 50 + xOffset, 40, 0, 12, 12, textureAtlasSprite);
                    xOffset += 12;
                }
            }
        }

        // The pop matches the push at the top. Cull and blend are restored for whatever renders
        // next.
        pose.m_85849_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Simple style: a health bar with damage, shield and heal layers, then thinner mana and
     * stamina bars below it, each built from a 3-pixel head, middle chunks and a 3-pixel tail cut
     * from PROGRESS_BAR. It shares the animation fields with the soul-like style, so switching
     * styles keeps the trails in sync.
     */
    public static void renderSimpleType(RenderGuiEvent.Pre event){
        if(mc.f_91074_ == null)
            return;

        if (mc.f_91080_ instanceof ChatScreen) {
            if (!HUDConfig.HUD_POSITION.get().isRightAligned() && HUDConfig.HUD_POSITION.get().isBottom())
                return;
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();

        CustomFontRenderer cfr = new CustomFontRenderer(mc.f_91062_);
        float scale = HUDConfig.BAR_SCALE.get().floatValue();

        int textureSizeHeight = 512;
        int textureSizeWidth = 512;

        // The widths are the background strip sizes in the atlas. Minus the two 3-pixel caps, they
        // leave the longest middle chunk per draw: 238 pixels for health, 190 for mana and 142 for
        // stamina.
        int healthBarWidth = 244;
        int healthBarHeight = 12;

        int manaBarWidth = 196;
        int manaBarHeight = 8;

        int staminaBarWidth = 148;
        int staminaBarHeight = 8;

        float maxHealth = mc.f_91074_.m_21233_();
        float health = Mth.m_14036_(mc.f_91074_.m_21223_(), 0, maxHealth);
        float healthShield = mc.f_91074_.m_6103_();

        float healthPercent = Mth.m_14036_(health / (maxHealth + healthShield), 0f, 1f);
        float healthShieldPercent = Mth.m_14036_((healthShield + health) / (maxHealth + healthShield), 0f, 1f);

        //使用配置项定义的每血量几像素计算像素总数，若超出一个血条长度则限定长度
        int totalHealthWidth = Mth.m_14045_(Math.round(maxHealth * HUDConfig.PIX_PER_HEALTH.get().floatValue()), 6, HUDConfig.MAX_HEALTH_WIDTH.get());

        //第一步获取HUDPosition配置项
        //第二步根据HUDPosition配置项，获取基准点位，并计算HUD偏移（基准点位需要由原点 + 配置项偏移确定

        //第三步设置起始点位为第一步确定的基准点位，然后贴图从左到右绘制HUD
        //第三步则将此基准点位作为原点，然后根据需要镜像纹理，以此改变绘制方向达成镜像
        int screenWidth = event.getWindow().m_85445_();
        int screenHeight = event.getWindow().m_85446_();

        int x = HUDConfig.BAR_OFFSET_X.get();
        // One bar height is added so the name line drawn at y -9 stays on screen at the top. At
        // the bottom, offset 0 gives y = screenHeight - 24.
        int y = HUDConfig.BAR_OFFSET_Y.get() + healthBarHeight;
        HUDConfig.HUDPosition position = HUDConfig.HUD_POSITION.get();

        if (position.isRightAligned()) {
            x = screenWidth - x;
        }
        if (position.isBottom()) {
            y = screenHeight - healthBarHeight - y;
        }

        String name = mc.f_91074_.m_7755_().getString();
        String firstText = "HP [" + String.format("%.1f", health) + "/" + String.format("%.1f", maxHealth) + "]";

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();

        PoseStack pose = event.getGuiGraphics().m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1);

        //绘制原版UI的字符，如果要左右翻转，则先翻转画布再绘制等级和状态
        int valueX = 0;
        int valueTX = 0;
        int namePos = 0;
        if (position.isRightAligned()) {
            namePos -= mc.f_91062_.m_92895_(name);
            valueX -= totalHealthWidth;
        }else {
            valueX += totalHealthWidth - mc.f_91062_.m_92895_(firstText);
        }

        // The value is kept clear of the name by 5 pixels. On the right it must end 5 pixels left
        // of the name; on the left it must start 5 pixels past the name's end.
        if (position.isRightAligned()) valueX = Math.min(valueX, namePos - 5 - mc.f_91062_.m_92895_(firstText));
        else if (valueX < namePos + mc.f_91062_.m_92895_(name) + 5) valueX = namePos + mc.f_91062_.m_92895_(name) + 5;

        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME || HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            cfr.drawString(guiGraphics, name, namePos, -9, 0xFFFFFF, true, 1);
        }

        if (HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.VALUE || HUDConfig.SHOW_TEXT.get() == HUDConfig.ShowText.NAME_AND_VALUE) {
            cfr.drawString(guiGraphics, firstText, valueX, -9, 0xFFFFFF, true, 1);
        }

        // The mirror is applied after the text, so only the bars and the level are drawn in
        // mirrored space.
        if (position.isRightAligned()) {
            pose.m_85841_(-1, 1, 1);
        }

        //绘制生命值头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, healthBarWidth, 0, 3, healthBarHeight, textureSizeWidth, textureSizeHeight);

        //绘制生命值填充
        int ml = totalHealthWidth - 6;
        int bgOffsetX = 3;
        while (ml > 0) {
            guiGraphics.m_280163_(PROGRESS_BAR, bgOffsetX, 0, healthBarWidth + 3, 0, Math.min(ml, 238), healthBarHeight, textureSizeWidth, textureSizeHeight);
            bgOffsetX += 238;
            ml -= 238;
        }

        //绘制生命值尾
        guiGraphics.m_280163_(PROGRESS_BAR, bgOffsetX + ml, 0, healthBarWidth + 241, 0, 3, healthBarHeight, textureSizeWidth, textureSizeHeight);

        //绘制白血条
        //白血条掉血一段时间后才开始消失
        long currentTime = System.currentTimeMillis();

        if (mc.f_91080_ != null && mc.f_91080_.m_7043_()) {
            lastDamageSyncTime = System.currentTimeMillis();
            lastHealthSyncTime = lastDamageSyncTime;
        }


        // Same delay-then-shrink logic as in the soul-like style, using the simple style's health
        // fraction.
        if (damagePercent > healthPercent) {
            if (currentTime - lastDamageTime > 250) {
                if (lastDamageTime == -1) lastDamageTime = System.currentTimeMillis();
                else {
                    damagePercent = Mth.m_14121_(damagePercent, healthPercent, damageSyncSpeed * (currentTime - lastDamageSyncTime) / 1000.0F);
                    if (damagePercent == healthPercent) lastDamageTime = -1;
                }
            }

            //绘制白血条
            int drawWhiteWidth = Math.round(totalHealthWidth * damagePercent);
            //绘制白血条头
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, healthBarHeight, Math.min(drawWhiteWidth, 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            //绘制白血条填充
            int hOffsetX = 3;
            // This is the middle length between the caps, min(width, total - 3) - 3. For example,
            // with a total of 100 and a trail of 99, it is 94, and the tail gets the remaining 2
            // pixels at x 97. A trail under 3 pixels makes this negative, so only part of the head
            // is drawn.
            int mwl = (drawWhiteWidth - 3) - Math.max(drawWhiteWidth - (totalHealthWidth - 3), 0);
            while (mwl > 0) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, healthBarHeight, Math.min(mwl, 238), healthBarHeight, textureSizeWidth, textureSizeHeight);
                hOffsetX += 238;
                mwl -= 238;
            }
            //绘制白血条尾
            if (drawWhiteWidth > totalHealthWidth - 3) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mwl, 0, healthBarWidth - 3, healthBarHeight, Math.min(drawWhiteWidth - (totalHealthWidth - 3), 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            }
        } else if (damagePercent < healthPercent) {
            damagePercent = healthPercent;
        }
        lastDamageSyncTime = currentTime;


        //绘制护盾条
        if (healthShield > 0) {
            // The shield layer uses the atlas row at v=24 and reaches the combined
            // health-plus-shield fraction.
            int drawShieldWidth = Math.round(totalHealthWidth * healthShieldPercent);
            //绘制护盾条头
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 2 * healthBarHeight, Math.min(drawShieldWidth, 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            //绘制护盾条填充
            int hOffsetX = 3;
            int mhl = (drawShieldWidth - 3) - Math.max(drawShieldWidth - (totalHealthWidth - 3), 0);
            while (mhl > 0) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 2 * healthBarHeight, Math.min(mhl, 238), healthBarHeight, textureSizeWidth, textureSizeHeight);
                hOffsetX += 238;
                mhl -= 238;
            }
            //绘制护盾条尾
            if (drawShieldWidth > totalHealthWidth - 3) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mhl, 0, healthBarWidth - 3, 2 * healthBarHeight, Math.min(drawShieldWidth - (totalHealthWidth - 3), 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            }
        }

        //回血
        if (healthPercent > fillHealthPercent) {
            fillHealthPercent = Mth.m_14121_(fillHealthPercent, healthPercent, healSyncSpeed * (currentTime - lastHealthSyncTime) / 1000);
            //绘制绿血条
            int drawGreenWidth = Math.round(totalHealthWidth * healthPercent);
            //绘制绿血条头
            guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 3 * healthBarHeight, Math.min(drawGreenWidth, 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            //绘制绿血条填充
            int hOffsetX = 3;
            int mgl = (drawGreenWidth - 3) - Math.max(drawGreenWidth - (totalHealthWidth - 3), 0);
            while (mgl > 0) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 3 * healthBarHeight, Math.min(mgl, 238), healthBarHeight, textureSizeWidth, textureSizeHeight);
                hOffsetX += 238;
                mgl -= 238;
            }
            //绘制绿血条尾
            if (drawGreenWidth > totalHealthWidth - 3) {
                guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mgl, 0, healthBarWidth - 3, 3 * healthBarHeight, Math.min(drawGreenWidth - (totalHealthWidth - 3), 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
            }
        } else if (healthPercent < fillHealthPercent) {
            fillHealthPercent = healthPercent;
        }
        lastHealthSyncTime = currentTime;


        //绘制生命血条
        int drawHealthWidth = Math.round(totalHealthWidth * fillHealthPercent);
        //绘制血条头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, 0, 0, 0, Math.min(drawHealthWidth, 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
        //绘制血条填充
        int hOffsetX = 3;
        int mhl = (drawHealthWidth - 3) - Math.max(drawHealthWidth - (totalHealthWidth - 3), 0);
        while (mhl > 0){
            guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX, 0, 3, 0, Math.min(mhl, 238), healthBarHeight, textureSizeWidth, textureSizeHeight);
            hOffsetX += 238;
            mhl -= 238;
        }
        //绘制血条尾
        if (drawHealthWidth > totalHealthWidth - 3) {
            guiGraphics.m_280163_(PROGRESS_BAR, hOffsetX + mhl, 0, healthBarWidth - 3, 0, Math.min(drawHealthWidth - (totalHealthWidth - 3), 3), healthBarHeight, textureSizeWidth, textureSizeHeight);
        }


        //绘制法力条和耐力条
        int exBarYOffset = 0;

        float manaPercent = 0;
        int totalManaWidth = 0;

        if (ModList.get().isLoaded("irons_spellbooks")) {
            int maxMana = (int) mc.f_91074_.m_21133_(AttributeRegistry.MAX_MANA.get());
            int mana = ClientMagicData.getPlayerMana();

            manaPercent = Mth.m_14036_((float) mana / maxMana, 0f, 1f);

            totalManaWidth = Mth.m_14045_(Math.round(maxMana * HUDConfig.PIX_PER_EXP.get().floatValue()), 6, HUDConfig.MAX_MANA_WIDTH.get());

            isMana = true;
        } else {
            manaPercent = mc.f_91074_.f_36080_;

            totalManaWidth = Math.round(HUDConfig.PIX_PER_EXP.get().floatValue() * (mc.f_91074_.f_36078_ * 8));

            isMana = false;
        }

        //防止法力条超过配置中定义的上限
        totalManaWidth = Mth.m_14045_(totalManaWidth, 6, HUDConfig.MAX_MANA_WIDTH.get());

        //绘制法力条
        int drawManaWidth = Math.round(totalManaWidth * manaPercent);
        //绘制法力条头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight - 1, healthBarWidth, healthBarHeight, 3, manaBarHeight, textureSizeWidth, textureSizeHeight);
        //绘制法力条中间，法力条头尾之间总宽度-6
        int mOffsetX = 3;
        int mml = totalManaWidth - 6;
        while (mml > 0) {
            guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX, healthBarHeight - 1, healthBarWidth + 3, healthBarHeight, Math.min(mml, 190), manaBarHeight, textureSizeWidth, textureSizeHeight);
            mOffsetX += 190;
            mml -= 190;
        }
        //绘制法力条尾
        guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX + mml, healthBarHeight - 1, healthBarWidth + manaBarWidth - 3, healthBarHeight, 3, manaBarHeight, textureSizeWidth, textureSizeHeight);

        //绘制法力值头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight - 1, 0, 4 * healthBarHeight + (isMana ? 0 : 8), Math.min(drawManaWidth, 3), manaBarHeight, textureSizeWidth, textureSizeHeight);
        //绘制法力值填充
        int mmOffsetX = 3;
        int mgl = (drawManaWidth - 3) - Math.max(drawManaWidth - (totalManaWidth - 3), 0);
        while (mgl > 0) {
            guiGraphics.m_280163_(PROGRESS_BAR, mmOffsetX, healthBarHeight - 1, 3, 4 * healthBarHeight + (isMana ? 0 : 8), Math.min(mgl, 190), manaBarHeight, textureSizeWidth, textureSizeHeight);
            mmOffsetX += 190;
            mgl -= 190;
        }
        //绘制法力值尾
        if (drawManaWidth > totalManaWidth - 3) {
            guiGraphics.m_280163_(PROGRESS_BAR, mmOffsetX + mgl, healthBarHeight - 1, manaBarWidth - 3, 4 * healthBarHeight + (isMana ? 0 : 8), Math.min(drawManaWidth - (totalManaWidth - 3), 3), manaBarHeight, textureSizeWidth, textureSizeHeight);
        }

        exBarYOffset += 7;

        float staminaPercent = 0;
        int totalStaminaWidth = 0;
        //耐力条由第二行左下开始绘制
        if (ModList.get().isLoaded("epicfight")) {
            LocalPlayerPatch playerPatch = ClientEngine.getInstance().getPlayerPatch();
            if (playerPatch != null) {
                float maxStamina = playerPatch.getMaxStamina();
                float stamina = playerPatch.getStamina();

                staminaPercent = Mth.m_14036_(stamina / maxStamina, 0f, 1f);

                //使用配置项定义的每耐力点像素计算像素总数，若超出一个耐力条长度则限定长度
                totalStaminaWidth = Mth.m_14045_(Math.round(maxStamina * HUDConfig.PIX_PER_STAMINA.get().floatValue()), 6, HUDConfig.MAX_STAMINA_WIDTH.get());
                isStamina = true;
            }
        } else {
            //热量相同长度
            totalStaminaWidth = Math.round(20f * HUDConfig.PIX_PER_STAMINA.get().floatValue());
            staminaPercent = mc.f_91074_.m_36324_().m_38702_() / 20f;
            isStamina = false;
        }

        //进一步限制耐力条长度
        totalStaminaWidth = Mth.m_14045_(totalStaminaWidth, 6, HUDConfig.MAX_STAMINA_WIDTH.get());

        //绘制耐力值条
        int drawStaminaWidth = Math.round(totalStaminaWidth * staminaPercent);

        //绘制耐力条头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight - 1 + exBarYOffset, healthBarWidth, healthBarHeight + manaBarHeight, 3, staminaBarHeight, textureSizeWidth, textureSizeHeight);
        //绘制耐力条中间，耐力条头尾之间总宽度-6
        mOffsetX = 3;
        int msl = totalStaminaWidth - 6;
        while (msl > 0) {
            guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX, healthBarHeight - 1 + exBarYOffset, healthBarWidth + 3, healthBarHeight + manaBarHeight, Math.min(msl, 142), staminaBarHeight, textureSizeWidth, textureSizeHeight);
            mOffsetX += 142;
            msl -= 142;
        }
        //绘制耐力条尾
        guiGraphics.m_280163_(PROGRESS_BAR, mOffsetX + msl, healthBarHeight - 1 + exBarYOffset, healthBarWidth + staminaBarWidth - 3, healthBarHeight + manaBarHeight, 3, staminaBarHeight, textureSizeWidth, textureSizeHeight);

        //绘制耐力值头
        guiGraphics.m_280163_(PROGRESS_BAR, 0, healthBarHeight - 1 + exBarYOffset, 0, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(drawStaminaWidth, 3), staminaBarHeight, textureSizeWidth, textureSizeHeight);
        //绘制耐力值填充
        int msOffsetX = 3;
        int msgl = (drawStaminaWidth - 3) - Math.max(drawStaminaWidth - (totalStaminaWidth - 3), 0);
        while (msgl > 0) {
            guiGraphics.m_280163_(PROGRESS_BAR, msOffsetX, healthBarHeight - 1 + exBarYOffset, 3, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(msgl, 142), staminaBarHeight, textureSizeWidth, textureSizeHeight);
            msOffsetX += 142;
            msgl -= 142;
        }
        //绘制耐力值尾
        if (drawStaminaWidth > totalStaminaWidth - 3) {
            guiGraphics.m_280163_(PROGRESS_BAR, msOffsetX + msgl, healthBarHeight - 1 + exBarYOffset, staminaBarWidth - 3, 4 * healthBarHeight + 2 * manaBarHeight, Math.min(drawStaminaWidth - (totalStaminaWidth - 3), 3), staminaBarHeight, textureSizeWidth, textureSizeHeight);
        }

        //绘制等级文本
        int expX = 2;
        int expY = 28;
        String expLevel = "[" + mc.f_91074_.f_36078_ + "]";
        // Flipping back restores the normal reading direction. The bracketed level is then shifted
        // by its width so it ends where it would have started unmirrored.
        if (position.isRightAligned()) {
            pose.m_85841_(-1, 1, 1);
            expX = -expX - mc.f_91062_.m_92895_(expLevel);
        }

        if (HUDConfig.SHOW_TEXT.get() != HUDConfig.ShowText.NONE) {
            cfr.drawString(guiGraphics, expLevel, expX + 1, expY, 0x000000, false, 1);
            cfr.drawString(guiGraphics, expLevel, expX - 1, expY, 0x000000, false, 1);
            cfr.drawString(guiGraphics, expLevel, expX, expY + 1, 0x000000, false, 1);
            cfr.drawString(guiGraphics, expLevel, expX, expY - 1, 0x000000, false, 1);
            cfr.drawString(guiGraphics, expLevel, expX, expY, 0x80FF20, false, 1);
        }


        //绘制状态效果
        //绘制在等级文本右侧，单行显示
        Collection<MobEffectInstance> collection = mc.f_91074_.m_21220_();
        MobEffectTextureManager mobEffectTextureManager = mc.m_91306_();
        int xOffset = 0;

        for (MobEffectInstance mobEffectInstance : Ordering.natural().reverse().sortedCopy(collection)) {
            if (mobEffectInstance != null) {
                if (mobEffectInstance.m_19572_()) {
                    MobEffect mobEffect = mobEffectInstance.m_19544_();
                    TextureAtlasSprite textureAtlasSprite = mobEffectTextureManager.m_118732_(mobEffect);
                    // Icons go right of the level text with a 5-pixel gap. On the right they end 5
                    // pixels before it, since a 12-pixel icon at expX - 17 spans up to expX - 5.
                    guiGraphics.m_280159_(position.isRightAligned() ? expX - 17 - xOffset : expX + mc.f_91062_.m_92895_(expLevel) + 5 + xOffset, expY, 0, 12, 12, textureAtlasSprite);
                    xOffset += 12;
                }
            }
        }

        pose.m_85849_();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    public static void renderHotBar(RenderGuiEvent.Pre event) {
        // Draws a 160x112 frame holding four item slots: the off hand, then the selected spell or
        // the previous slot, the next slot, and the current slot. The frame goes on the screen
        // side the status bar leaves free.
        HUDConfig.HUDPosition position = HUDConfig.HUD_POSITION.get();

        //打开ChatScreen时，根据规避配置与状态栏方位决定是否渲染
        //防止与状态栏发生位置冲突
        if (mc.f_91074_ == null)
            return;

        // While chat is open, these three returns hide the hot bar in exactly the cases where the
        // test further down keeps it on the left side, over the chat box.
        if (mc.f_91080_ instanceof ChatScreen) {
            //同时为底部和右方 情况不渲染
            if (position.isBottom() && position.isRightAligned()) {
                return;
            }
            //开启规避 顶部右方不渲染
            if (HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && position.isRightAligned()) {
                return;
            }
            //未开启规避 顶部左方不渲染
            if (!HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && !position.isRightAligned()) {
                return;
            }
        }

        GuiGraphics guiGraphics = event.getGuiGraphics();

        Inventory inv = mc.f_91074_.m_150109_();
        int selected = inv.f_35977_;
        // Neighbouring slots wrap over the nine-slot bar: selected 0 gives previous 8 and next 1,
        // and selected 8 gives next 0.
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

        // Items are drawn inside the already scaled frame, so itemScale / bgScale is a fixed 2.5.
        // A 16-pixel item fills 40 frame pixels, whatever the config scale.
        float bgScale = HUDConfig.HOTBAR_SCALE.get().floatValue() * 0.65f;
        float itemScale = 2.5f * bgScale;

        int x = HUDConfig.HOTBAR_OFFSET_X.get();
        // The bottom edge is anchored by the unscaled frame height. Because the scale is applied
        // after the translate, smaller scales leave a gap below.
        int y = screenHeight - backgroundHeight + HUDConfig.HOTBAR_OFFSET_Y.get();

        // The hot bar moves to the right side when the status bar is at the bottom-left, at the
        // top-left with avoidance on, or at the top-right with avoidance off. Otherwise it stays
        // at the left offset.
        if ((HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && !position.isRightAligned()) ||
                (!HUDConfig.HOTBAR_AVOID.get() && !position.isBottom() && position.isRightAligned()) ||
                (position.isBottom() && !position.isRightAligned())) {
            x = screenWidth - backgroundWidth + x;
        }

        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(bgScale, bgScale, 1f);

        guiGraphics.m_280163_(HOT_BAR, 0, 0, 0, 0, backgroundWidth, backgroundHeight, backgroundWidth, backgroundHeight);

        // Slot origins inside the frame, left to right: (6,36) left, (60,6) top, (60,66) bottom,
        // (114,36) right. Each holds a 40-pixel item at the 2.5 scale.
        int posX1 = 6;
        int posY1 = 36;

        int posX2 = 60;
        int posY2 = 6;

        int posX3 = 60;
        int posY3 = 66;

        int posX4 = 114;
        int posY4 = 36;

        //渲染物品（所有物品均进行缩放渲染）
        //副手
        renderScaledItem(guiGraphics, offhand, posX1, posY1, itemScale / bgScale);

        // With Iron's Spellbooks loaded, the top slot shows the selected spell in place of the
        // previous inventory slot.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            renderISSSpell(guiGraphics, posX2, posY2, itemScale / bgScale);
        } else {
            renderScaledItem(guiGraphics, prevStack, posX2, posY2, itemScale / bgScale);
        }
        renderScaledItem(guiGraphics, nextStack, posX3, posY3, itemScale / bgScale);
        renderScaledItem(guiGraphics, currentStack, posX4, posY4, itemScale / bgScale);

        pose.m_85849_();
    }

    //物品栏物品统一缩放渲染方法
    private static void renderScaledItem(GuiGraphics guiGraphics, ItemStack stack, int x, int y, float scale) {
        // Isolates each item's translate and scale in its own push and pop, so the frame's pose is
        // unchanged for the next slot. The two calls draw the stack and then, with the client
        // font, its overlay at the scaled origin.
        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1f);

        guiGraphics.m_280480_(stack, 0, 0);
        guiGraphics.m_280370_(mc.f_91062_, stack, 0, 0);

        pose.m_85849_();
    }

    //渲染当前选中法术的图标及冷却遮罩
    private static void renderISSSpell(GuiGraphics guiGraphics, int x, int y, float scale) {
        // Draws the selected spell's 16x16 icon scaled into the top slot. An empty spell list
        // draws nothing, but the push and pop still pair up.
        PoseStack pose = guiGraphics.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 0);
        pose.m_85841_(scale, scale, 1f);

        SpellSelectionManager ssm = ClientMagicData.getSpellSelectionManager();
        // Slots are mapped to their spell data, so the selection index is used as a position in
        // this list.
        List<SpellData> spells = ssm.getAllSpells().stream().map((slot) -> slot.spellData).toList();

        if (!spells.isEmpty()) {
            ResourceLocation spell = spells.get(ssm.getSelectionIndex()).getSpell().getSpellIconResource();
            guiGraphics.m_280163_(spell, 0, 0, 0, 0, 16, 16, 16, 16);

            float cooldownPercent = ClientMagicData.getCooldownPercent(spells.get(ssm.getSelectionIndex()).getSpell());
            if (cooldownPercent > 0) {
                RenderSystem.enableBlend();
                ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/gui/icons.png");
                // The cooldown overlay grows up from the bottom of the icon. For example, a
                // percent of 0.5 gives (int) 9 = 9 pixels, drawn from y 7 to 16 out of the region
                // at u 47, v 87.
                int pixels = (int) (16 * cooldownPercent + 1);
                guiGraphics.m_280218_(texture, 0, -pixels + 16, 47, 87, 16, pixels);

                RenderSystem.disableBlend();
            }
        }

        pose.m_85849_();
    }
}
