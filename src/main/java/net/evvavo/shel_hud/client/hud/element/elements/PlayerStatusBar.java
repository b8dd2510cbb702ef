/*
 * A client-side HUD panel that draws a health bar with absorption and a lagging damage trail, a
 * second bar for hunger or stamina, an experience or mana bar, a level number, name and HP text,
 * and the player's active effect icons with timers. tick() runs once per game tick and turns
 * player and config values into target fill fractions and bar pixel lengths. The render path runs
 * every frame and eases the transition fields toward those targets using wall-clock milliseconds,
 * so these fields carry state from one frame to the next. Position, scale and anchor are loaded
 * from HUDConfig by init(), written back by setConfig() and restored to defaults by resetConfig().
 */
package net.evvavo.shel_hud.client.hud.element.elements;

import com.alrex.parcool.common.attachment.Attachments;
import com.alrex.parcool.common.attachment.common.ReadonlyStamina;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModList;
import net.evvavo.shel_hud.assets.HUDResourceLocation;
import net.evvavo.shel_hud.client.hud.Anchor;
import net.evvavo.shel_hud.client.hud.ExpBarType;
import net.evvavo.shel_hud.client.hud.FoodBarType;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.config.HUDConfig;

import org.joml.Matrix4f;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

@OnlyIn(Dist.CLIENT)
public class PlayerStatusBar extends HUDElement {

    /**
     * Atlas size passed to every blit, so texture coordinates are read against a 256 by 256 sheet.
     */
    private final int textureWidth =  256;
    private final int textureHeight = 256;
    /**
     * Rewritten each tick to the source that actually fed the bar; falls back to FOOD when the
     * chosen mod is not loaded.
     */
    private FoodBarType foodbartype = FoodBarType.FOOD;
    private int maxFoodLength = 256;
    private int food = 20;
    /**
     * Nutrition of the item in the hand being used, drawn as a faint preview past the current
     * fill; reset to 0 each tick.
     */
    private int foodValue = 20;
    private float foodRenderPercent = 1.0f;
    /**
     * Animated fill that renderFood eases toward foodRenderPercent.
     */
    private float foodTransition = 1.0f;
    /**
     * Starts at 0, so the first frame's time delta is huge and the bar snaps straight to its
     * target instead of sliding in from full.
     */
    private long lastFoodSyncTime = 0;

    private ExpBarType expBarType = ExpBarType.EXP;
    private int maxExpLength = 256;
    private int expLevel = 0;
    /**
     * In EXP mode this can sit between 1 and 2 after a level-up, until renderExp wraps the
     * animation.
     */
    private float expRenderPercent = 1.0f;
    /**
     * Level the bar is currently animating in; it only catches up with expLevel when the exp
     * transition wraps past 1 or below 0.
     */
    private int lastExpLevel = 0;
    private float expTransition = 1.0f;
    private long lastExpSyncTime = 0;

    private int maxHealthLength = 256;
    private float healthPercent = 1.0f;
    private float absorptionPercent = 0f;
    /**
     * Trailing health fraction; it stays put while whiteWaitTick is above zero.
     */
    private float healthTransition = 1.0f;
    private float damageHealth = 0;
    /**
     * Game ticks left before a lost-health trail starts to shrink.
     */
    private int whiteWaitTick = 0;
    private long lastHealthSyncTime = 0;
    /**
     * Base easing rate per second for the health trail; healing uses twice this rate.
     */
    private float healthTransitionSpeed = 2.0f;

    /**
     * Position in a 0 to 1 flash cycle for the frame overlay; see getHealthFlashAlpha.
     */
    private float blinkPhase = 0f;
    private long lastBlinkTime = 0;

    public PlayerStatusBar() {
        // Fixed bounding size in unscaled panel units; position and scale come later from init().
        this.width = 320;
        this.height = 64;
    }

    @Override
    public void setConfig(){
        // The casts truncate fractional offsets, so a dragged position of 10.7 is stored as 10.
        HUDConfig.BAR_OFFSET_X.set((int)this.x);
        HUDConfig.BAR_OFFSET_Y.set((int)this.y);
        HUDConfig.BAR_SCALE.set((double) this.scale);
        HUDConfig.BAR_ANCHOR.set(this.anchor);
        HUDConfig.CLIENT_CONFIG.save();
    }

    @Override
    public void resetConfig(){
        HUDConfig.BAR_OFFSET_X.set(HUDConfig.BAR_OFFSET_X.getDefault());
        HUDConfig.BAR_OFFSET_Y.set(HUDConfig.BAR_OFFSET_Y.getDefault());
        HUDConfig.BAR_SCALE.set(HUDConfig.BAR_SCALE.getDefault());
        HUDConfig.BAR_ANCHOR.set(HUDConfig.BAR_ANCHOR.getDefault());
        HUDConfig.CLIENT_CONFIG.save();

        // Reads the defaults back from config so the live fields match what was just saved.
        this.x = HUDConfig.BAR_OFFSET_X.get();
        this.y = HUDConfig.BAR_OFFSET_Y.get();
        this.scale = HUDConfig.BAR_SCALE.get().floatValue();
        this.anchor = HUDConfig.BAR_ANCHOR.get();
    }

    @Override
    public void init() {
        this.x = HUDConfig.BAR_OFFSET_X.get();
        this.y = HUDConfig.BAR_OFFSET_Y.get();
        this.scale = HUDConfig.BAR_SCALE.get().floatValue();
        this.anchor = HUDConfig.BAR_ANCHOR.get();
    }

    @Override
    public void tick() {
        // 1. 插值变量更新
        if(!HUDConfig.ENABLE_STATUS_BAR.get()){
            return;
        }

        LocalPlayer player = MC.player;

        if (player == null) return;

        // 2. 饱食度/耐力
        this.food = player.getFoodData().getFoodLevel();

        // Vanilla hunger runs from 0 to 20, so 15 gives 0.75; the stamina branches below overwrite
        // this.
        this.foodRenderPercent = (float)this.food / 20;

        float perFood = HUDConfig.PIX_PER_STAMINA.get().floatValue();

        // Default length is 20 hunger points times the configured pixels per point, for example 20
        // × 2.5 = 50 px.
        float totalFood = 20 * perFood;

        if(HUDConfig.FOOD_BAR_TYPE.get() == FoodBarType.EPIC_FIGHT_STAMINA && ModList.get().isLoaded("epicfight")){
            this.foodbartype = FoodBarType.EPIC_FIGHT_STAMINA;
            LocalPlayerPatch playerPatch = EpicFightCapabilities.getLocalPlayerPatch(MC.player);
            // With no patch, the bar keeps the hunger fraction and length but stays flagged as
            // stamina, so the stamina drawing style is used.
            if(playerPatch != null){
                float stamina = playerPatch.getStamina();
                float maxStamina = playerPatch.getMaxStamina();
                this.foodRenderPercent = stamina / maxStamina;
                totalFood = maxStamina * perFood;
            }
        }else if(HUDConfig.FOOD_BAR_TYPE.get() == FoodBarType.PARCOOL && ModList.get().isLoaded("parcool")){
            this.foodbartype = FoodBarType.PARCOOL;
            ReadonlyStamina stamina = player.getData(Attachments.STAMINA);
            int maxStamina = stamina.max();
            this.foodRenderPercent = (float) stamina.value() / maxStamina;
            // ParCool maximum is divided by 100 before scaling, so a max of 2000 at 2 px per point
            // gives 40 px.
            totalFood = ((float)maxStamina / 100) * perFood;
        }else{
            this.foodbartype = FoodBarType.FOOD;
            this.foodValue = 0;
            ItemStack itemStack = MC.player.getItemInHand(MC.player.getUsedItemHand());
            FoodProperties foodProperties = itemStack.getItem().getFoodProperties(itemStack,MC.player);
            if(foodProperties != null){
                this.foodValue = foodProperties.nutrition();
            }
        }

        this.foodRenderPercent = Mth.clamp(this.foodRenderPercent, 0F, 1F);
        // At least 20 px and at most the configured maximum, then rounded, for example 50.4
        // becomes 50.
        this.maxFoodLength = Math.round(Mth.clamp(totalFood,20, HUDConfig.MAX_STAMINA_WIDTH.get()));

        //3. 等级/魔力
        this.expLevel = player.experienceLevel;
        this.expRenderPercent = player.experienceProgress;
        float perExp = HUDConfig.PIX_PER_EXP.get().floatValue();
        // Uses the displayed level, not the current one, so the bar length changes when the
        // animation wraps; level 10 at 1.5 px gives 15, which is clamped up to 20.
        float totalExp = this.lastExpLevel * perExp;

        if(HUDConfig.EXP_BAR_TYPE.get() == ExpBarType.IRON_SPELL_MANA && ModList.get().isLoaded("irons_spellbooks")){
            this.expBarType = ExpBarType.IRON_SPELL_MANA;
            int playerMana = ClientMagicData.getPlayerMana();
            float maxMana = (float) player.getAttributeValue(AttributeRegistry.MAX_MANA);
            this.expRenderPercent = playerMana / maxMana;
            totalExp = maxMana * perExp;
        }else{
            this.expBarType = ExpBarType.EXP;
            // A level change since the displayed level shifts the target one full bar further, and
            // renderExp then wraps it. For example, going from level 4 at 0.8 to level 5 at 0.2
            // gives a target of 1.2. The fill runs to 1, resets to 0, and the target drops back to
            // 0.2. A jump of several levels still wraps only once.
            if(this.expLevel > this.lastExpLevel){
                this.expRenderPercent += 1f;
            }else if(this.expLevel < this.lastExpLevel){
                this.expRenderPercent -= 1f;
            }
        }

        this.maxExpLength = Math.round(Mth.clamp(totalExp,20, HUDConfig.MAX_MANA_WIDTH.get()));

        // 4. 生命值
        float maxHealth = player.getMaxHealth();
        float health = player.getHealth();
        float absorption = player.getAbsorptionAmount();
        // Both fractions share the denominator max + absorption, so together they never exceed 1;
        // 15 health, 20 max and 4 absorption give 15/24 = 0.625 and 4/24 ≈ 0.167.
        this.healthPercent = Mth.clamp(health / (maxHealth + absorption), 0F, 1F);
        this.absorptionPercent = Mth.clamp(absorption / (maxHealth + absorption), 0F, 1F);

        float perHealth = HUDConfig.PIX_PER_HEALTH.get().floatValue();
        float totalHealth = maxHealth * perHealth;
        // The health bar has a minimum length of 24 px, wider than the 20 px floor of the other
        // two bars.
        this.maxHealthLength = Math.round(Mth.clamp(totalHealth,24, HUDConfig.MAX_HEALTH_WIDTH.get()));

        int totalWaitTick = 20;
        // While a hold is already counting down, further damage restarts it at 20 ticks, so
        // repeated hits keep the trail in place.
        if(this.damageHealth > this.healthPercent){
            this.damageHealth = this.healthPercent;
            if(this.whiteWaitTick > 0)  this.whiteWaitTick = totalWaitTick;
        }else if(this.damageHealth != this.healthPercent) {
            this.damageHealth = this.healthPercent;
        }

        // While the trail equals health, the hold stays armed at 20 ticks, which is one second at
        // 20 ticks per second. Once health falls below the trail, the hold counts down and the
        // trail only starts moving at zero. Healing clears the hold so the rise animates at once.
        if(this.healthTransition == this.healthPercent) this.whiteWaitTick = totalWaitTick;
        else if(this.healthTransition > this.healthPercent) {
            if(this.whiteWaitTick > 0) this.whiteWaitTick--;
        }
        else if(healthTransition < healthPercent) {
            if(this.whiteWaitTick != 0) this.whiteWaitTick = 0;
        }
    }

    @Override
    public boolean shouldRender() {
        // Hidden for spectators, when there is no player, or when disabled in config.
        return MC.player != null && !MC.player.isSpectator() && HUDConfig.ENABLE_STATUS_BAR.get();
    }

    @Override
    public void render(GuiGraphics guiGraphics, float partialTick){
            // Blending is enabled for the whole draw so the alpha set through setShaderColor and
            // the translucent texels actually fade.
            RenderSystem.enableBlend();
            renderClassic(guiGraphics, partialTick);
            RenderSystem.disableBlend();
    }

    @Override
    public float getRenderX(){
        return x + getAnchorX();
    }

    @Override
    public float getRenderY(){
        return y + getAnchorY();
    }

    public void renderClassic(GuiGraphics guiGraphics, float partialTick) {
        // 基础变换
        PoseStack poseStack = guiGraphics.pose();
        // Everything below is drawn in local panel units, anchored and then scaled; the matching
        // pop is at the end.
        poseStack.pushPose();
        poseStack.translate(getRenderX(),getRenderY(), 0);
        poseStack.scale(this.scale, this.scale, this.scale);

        // One timestamp is shared by all three bars so they advance by the same delta.
        long currentTime = System.currentTimeMillis();
        // Bars are drawn before the frame sprite so the frame covers their left ends.
        renderFood(guiGraphics,currentTime);
        renderExp(guiGraphics,currentTime);
        renderHealth(guiGraphics,currentTime);

        // 贴纹渲染
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 0, 0, 64, 0, 64, 60, textureWidth, textureHeight);

        // A second frame sprite is drawn over the first with a pulsing alpha; the shader color is
        // reset afterwards so later draws are not faded.
        float flash = getHealthFlashAlpha();
        RenderSystem.setShaderColor(1f, 1f, 1f, flash);
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 0, 0, 0, 0, 64, 60, textureWidth, textureHeight);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        // 等级渲染
        String levelNum = "" + (this.expBarType == ExpBarType.EXP ? this.lastExpLevel : this.expLevel);
        // Text is centered on x = 36, with black copies one pixel to each side and the colored
        // copy drawn last on top.
        int halfLength = MC.font.width(levelNum) / 2;  //分别绘制上下左右，避免edge成块
        guiGraphics.drawString(MC.font, levelNum, 37 - halfLength, 28, 0x000000, false);
        guiGraphics.drawString(MC.font, levelNum, 35 - halfLength, 28, 0x000000, false);
        guiGraphics.drawString(MC.font, levelNum, 36 - halfLength, 29, 0x000000, false);
        guiGraphics.drawString(MC.font, levelNum, 36 - halfLength, 27, 0x000000, false);
        guiGraphics.drawString(MC.font, levelNum, 36 - halfLength, 28, 0x80ff20, false);

        // 名称与生命值渲染
        LocalPlayer player = MC.player;
        int nameX = 50;
        String name = "Player";
        if(HUDConfig.DISPLAY_NAME.get()){
            int color = 0xFFFFFF;

            if (player != null){
                name = player.getName().getString();
                // Creative-mode players get a gold name.
                color = player.isCreative() ? 0xFFD700 : color;
            }

            guiGraphics.drawString(MC.font, name, nameX, 12, color, true);
        }

        if(HUDConfig.DISPLAY_HEALTH_VALUE.get()){
            float health = 20F, maxHealth = 20F;
            if(player != null){
                health = player.getHealth();
                maxHealth = player.getMaxHealth();
            }

            String healthValue = "HP ["+ String.format("%.1f", health)+"/" + String.format("%.1f", maxHealth) +"]";
            // Right-aligns the HP text to end at maxHealthLength + 45, but never closer than 10 px
            // past the name. The width of "Player" still counts when the name is hidden and there
            // is no player.
            int healthX = Math.max(this.maxHealthLength + 45 - MC.font.width(healthValue), nameX + MC.font.width(name) + 10);
            guiGraphics.drawString(MC.font, healthValue, healthX, 12, 0xFFFFFF, true);

        }

        // 状态效果渲染
        if(player != null){
            Collection<MobEffectInstance> collection = player.getActiveEffects();
            MobEffectTextureManager mobeffecttexturemanager = MC.getMobEffectTextures();
            // Sorted on a copy so the player's own effect collection is not reordered.
            List<MobEffectInstance> sortedEffects = new ArrayList<>(collection);
            // Beneficial effects come before harmful ones, and List.sort is stable, so pairs that
            // compare as 0 keep their incoming order.
            sortedEffects.sort((e1, e2) -> {
                MobEffectCategory cat1 = e1.getEffect().value().getCategory();
                MobEffectCategory cat2 = e2.getEffect().value().getCategory();
                
                if (cat1 == MobEffectCategory.BENEFICIAL && cat2 == MobEffectCategory.HARMFUL) {
                    return -1; // 益处在前
                } else if (cat1 == MobEffectCategory.HARMFUL && cat2 == MobEffectCategory.BENEFICIAL) {
                    return 1;  // 害处在后
                }
                return 0; // 同类之间不改变原有顺序
            });
            
            // Icons start 2 px right of x = 50 and sit 18 px apart; a new row starts 18 px lower
            // after every 16 icons.
            int xOffset = 2;
            int yOffset = 0;
            int count = 0;
            for(MobEffectInstance mobeffectinstance : sortedEffects) {
                if(mobeffectinstance != null) {
                    Holder<MobEffect> mobeffect = mobeffectinstance.getEffect();
                    TextureAtlasSprite textureatlassprite = mobeffecttexturemanager.get(mobeffect);
                    guiGraphics.blit(50 + xOffset, 40 + yOffset, 0, 12, 12, textureatlassprite);
                    
                    // 小字体绘制时间
                    poseStack.pushPose();
                    // Moves the origin to the middle of the 12 px icon's bottom edge, so text
                    // offsets below are relative to that point at 0.75 scale.
                    poseStack.translate(50 + xOffset + 6, 40 + yOffset + 12, 0);
                    poseStack.scale(0.75f, 0.75f, 0.75f);
                    
                    int duration = mobeffectinstance.getDuration();
                    // Converts ticks to seconds at 20 ticks per second; 2430 ticks gives 121.5 s,
                    // shown as "2:01".
                    float time = duration * 0.05F;
                    int m = (int) (time / 60);
                    int s = (int) (time % 60);
                    String timeText = String.format("%d:%02d", m, s);
                    // Negative durations and anything over 99 minutes are shown as ∞ instead of a
                    // time.
                    if(m > 99 || time < 0){
                        timeText = "∞";
                    }
                    
                    // 居中绘制
                    int textOffset = -MC.font.width(timeText) / 2;
                    // 阴影（黑色）
                    guiGraphics.drawString(MC.font, timeText, textOffset+1, 0, 0x000000, false);
                    guiGraphics.drawString(MC.font, timeText, textOffset-1, 0, 0x000000, false);
                    guiGraphics.drawString(MC.font, timeText, textOffset, +1, 0x000000, false);
                    guiGraphics.drawString(MC.font, timeText, textOffset,-1, 0x000000, false);
                    // 文字（根据类型变色）
                    guiGraphics.drawString(MC.font, timeText, textOffset, 0, 
                        mobeffect.value().getCategory() == MobEffectCategory.HARMFUL ? 0xDD3333 : 0xFFFFFF, false);
                    
                    poseStack.popPose();
                    xOffset += 18;
                    // The count only advances for icons actually drawn, so null entries do not
                    // leave gaps.
                    if (++count % 16 == 0) {
                        xOffset = 2;
                        yOffset += 18;
                    }
                }
            }
        }
        
        // Balances the pushPose at the top of renderClassic.
        poseStack.popPose();
    }

    /*
    饥饿值
     */
    private void renderFood(GuiGraphics guiGraphics,long currentTime){
        // 1. 底色 - 使用到x=174
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47, 32, 0, 128, maxFoodLength  - 4, 7, textureWidth, textureHeight);  //使用30-40的端点宽度作为阴影
        // The track strip is maxFoodLength − 4 wide and ends in an 8 px cap taken from texture
        // column 174.
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47 + maxFoodLength  - 4, 32, 174, 12, 8, 7, textureWidth, textureHeight);

        // The per-frame step is max(|gap| × 2 × dt, 0.15 × dt), with dt in seconds, so the bar
        // closes the gap quickly at first with a floor rate to finish the tail. For example, a gap
        // of 0.5 over a 50 ms frame moves 0.05. Mth.approach never overshoots the target.
        foodTransition = Mth.approach(foodTransition, foodRenderPercent, Math.max(Math.abs(foodRenderPercent - foodTransition) * (2.0F) * ((currentTime - lastFoodSyncTime) / 1000F), 0.15F * (currentTime - lastFoodSyncTime) / 1000F));
        lastFoodSyncTime = currentTime;

        // Hunger mode draws a solid fill up to the animated value, then a 25% alpha ghost extended
        // by nutrition/20 of the bar; 6 nutrition adds 30% of the length.
        if(foodbartype == FoodBarType.FOOD){
            // 动态进度层 - scissor动态裁剪 - 若使用脏矩形刷新可能可以丢弃scissor
            enableScaledScissor(guiGraphics, 47, 33, 47 + Math.round(maxFoodLength * foodTransition), 37);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47, 33, 0, 116, maxFoodLength  - 4, 4, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 47 + maxFoodLength  - 4, 33, 174, 0, 4, 4, textureWidth, textureHeight);
            guiGraphics.disableScissor();

            // 若食物恢复
            // 绘制过渡残影
            enableScaledScissor(guiGraphics, 47, 33, 47 + Math.round(maxFoodLength * (foodTransition + ((float) foodValue / 20))), 37);
            RenderSystem.setShaderColor(1f, 1f, 1f, 0.25f);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47, 33, 0, 116, maxFoodLength  - 4, 4, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47 + maxFoodLength  - 4, 33, 174, 0, 4, 4, textureWidth, textureHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            guiGraphics.disableScissor();
        } else{
            // Stamina modes: when stamina drops, the animated layer is drawn at half alpha as a
            // trail with the real value solid on top. When it rises, only the opaque animated
            // layer is drawn, so the fill grows smoothly.
            float alpha = 1f;
            if(foodRenderPercent < foodTransition) alpha = 0.5f;
            // 绘制过渡层(由当前过渡值降低到当前值)
            enableScaledScissor(guiGraphics, 47, 33, 47 + Math.round(maxFoodLength * foodTransition), 37);
            RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47, 33, 0, 116, maxFoodLength  - 4, 4, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47 + maxFoodLength  - 4, 33, 174, 0, 4, 4, textureWidth, textureHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            guiGraphics.disableScissor();
            // 绘制当前层
            if(foodRenderPercent < foodTransition){
                enableScaledScissor(guiGraphics, 47, 33, 47 + Math.round(maxFoodLength * foodRenderPercent), 37);
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47, 33, 0, 116, maxFoodLength  - 4, 4, textureWidth, textureHeight);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,47 + maxFoodLength  - 4, 33, 174, 0, 4, 4, textureWidth, textureHeight);
                RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                guiGraphics.disableScissor();
            }
        }
    }

    /*
    经验值
     */
    private void renderExp(GuiGraphics guiGraphics, long currentTime){
        // 1. 底色 - 使用到x=156
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50, 27, 0, 107, maxExpLength  - 5, 7, textureWidth, textureHeight);
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50 + maxExpLength  - 5, 27, 156, 15, 13, 7, textureWidth, textureHeight);

        // Same easing as the hunger bar, but with a slower floor of 0.05 per second.
        expTransition = Mth.approach(expTransition, expRenderPercent,Math.max(Math.abs(expRenderPercent - expTransition) * (2.0F) * ((currentTime - lastExpSyncTime) / 1000F), 0.05F * (currentTime - lastExpSyncTime) / 1000F));

        if(this.expBarType == ExpBarType.EXP){
            // Wrapping resets the fill and moves the target by one bar in the same direction, then
            // adopts the new level for display and length.
            if(expTransition >= 1f){
                expTransition = 0;
                expRenderPercent -= 1f;
                lastExpLevel = expLevel;
            }
            else if(expTransition < 0){
                expTransition = 1f;
                expRenderPercent += 1f;
                lastExpLevel = expLevel;
            }
        }
        // Updated after the wrap so the next frame's delta is measured from this frame.
        lastExpSyncTime = currentTime;

        // Experience is a single layer; mana uses the trail style with a 35% alpha trail.
        if(this.expBarType == ExpBarType.EXP){
            enableScaledScissor(guiGraphics, 50, 29, 50 + Math.round(maxExpLength * expTransition), 32);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50, 29, 0, 97, maxExpLength  - 5, 3, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE, 50 + maxExpLength  - 5, 29, 156, 5, 5, 3, textureWidth, textureHeight);
            guiGraphics.disableScissor();
        }else{
            float alpha = 1f;
            if(expRenderPercent < expTransition) alpha = 0.35f;
            // 绘制过渡层(由当前过渡值降低到当前值)
            enableScaledScissor(guiGraphics, 50, 29, 50 + Math.round(maxExpLength * expTransition), 32);
            RenderSystem.setShaderColor(1f, 1f, 1f, alpha);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50, 29, 0, 92, maxExpLength  - 5, 3, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50 + maxExpLength  - 5, 29, 156, 0, 5, 3, textureWidth, textureHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            guiGraphics.disableScissor();
            // 绘制当前层
            if(expRenderPercent < expTransition){
                enableScaledScissor(guiGraphics, 50, 29, 50 + Math.round(maxExpLength * expRenderPercent), 32);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50, 29, 0, 92, maxExpLength  - 5, 3, textureWidth, textureHeight);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,50 + maxExpLength  - 5, 29, 156, 0, 5, 3, textureWidth, textureHeight);
                guiGraphics.disableScissor();
            }
        }
    }

    /*
    生命值
     */
    private void renderHealth(GuiGraphics guiGraphics, long currentTime){
        // Falling health eases at the base speed and rising health at double speed.
        float healthSpeed = healthPercent < healthTransition ? healthTransitionSpeed : 2.0F * healthTransitionSpeed;

        // While the hold is active the trail is frozen, but the timestamp still advances, so the
        // trail does not jump when the hold ends.
        if(this.whiteWaitTick <= 0) healthTransition = Mth.approach(healthTransition, healthPercent,Math.max(Math.abs(healthPercent - healthTransition) * healthSpeed * ((currentTime - lastHealthSyncTime) / 1000F), 0.1F * (currentTime - lastHealthSyncTime) / 1000F));
        lastHealthSyncTime = currentTime;

        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45, 21, 0, 82, maxHealthLength  - 12, 8, textureWidth, textureHeight);
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45 + maxHealthLength  - 12, 21, 133, 21, 18, 8, textureWidth, textureHeight);

        //当前状态层
        if(healthTransition >= healthPercent){
            if(healthTransition > healthPercent){
                // 绘制过渡残影
                enableScaledScissor(guiGraphics, 45, 22, 45 + Math.round(maxHealthLength * healthTransition), 27);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45, 22, 0, 68, maxHealthLength  - 12, 5, textureWidth, textureHeight);
                guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45 + maxHealthLength  - 12, 22, 133, 7, 12, 5, textureWidth, textureHeight);
                guiGraphics.disableScissor();
            }
            drawHealthBar(guiGraphics,healthPercent,MC.player);
        }
        if(healthTransition < healthPercent){
            // 绘制过渡残影
            enableScaledScissor(guiGraphics, 45, 22, 45 + Math.round(maxHealthLength * healthPercent), 27);
            RenderSystem.setShaderColor(1f, 1f, 1f, 0.25f);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45, 22, 0, 61, maxHealthLength  - 12, 5, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45 + maxHealthLength  - 12, 22, 133, 0, 12, 5, textureWidth, textureHeight);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            guiGraphics.disableScissor();

            drawHealthBar(guiGraphics,healthTransition,MC.player);
        }
    }

    // 原版血条绘制逻辑
    private void drawHealthBar(GuiGraphics guiGraphics,float healthPercent, Player player) {
        float r = 1.0f; float g = 1.0f; float b = 1.0f; float a = 1.0f;
        float v = 0;
        if (player != null) {
            // Picks a tint and shifts the source row down by 14 for the poisoned, withered and
            // frozen styles; the frozen style only removes red.
            Gui.HeartType heartType = forPlayer(player);
            switch(heartType) {
                case POISIONED:
                    r = 0.35f;
                    g = 0.15f;
                    b = 0.65f;
                    v = 14;
                    break;
                case WITHERED:
                    r = 0.43f;
                    g = 0.35f;
                    b = 0.23f;
                    v = 14;
                    break;
                case FROZEN:
                    r = 0f;
                    v = 14;
                    break;
                default:
                    break;
            }
        }
        // Absorption is drawn first out to health + absorption, and the health fill then covers
        // its start, leaving only the extra part visible.
        if(this.absorptionPercent > 0){
            enableScaledScissor(guiGraphics, 45, 22, 45 + Math.round(maxHealthLength * (this.healthPercent + this.absorptionPercent)), 27);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45, 22, 0, 75, maxHealthLength  - 12, 5, textureWidth, textureHeight);
            guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45 + (maxHealthLength  - 12), 22, 133, 14, 12, 5, textureWidth, textureHeight);
            guiGraphics.disableScissor();
        }

        enableScaledScissor(guiGraphics, 45, 22, 45 + Math.round(maxHealthLength * healthPercent), 27);
        RenderSystem.setShaderColor(r, g, b, a);
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45, 22, 0, 61 + v, maxHealthLength  - 12, 5, textureWidth, textureHeight);
        guiGraphics.blit(HUDResourceLocation.Classic.TEXTURE,45 + (maxHealthLength  - 12), 22, 133, v, 12, 5, textureWidth, textureHeight);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        guiGraphics.disableScissor();
    }

    /**
     * Poison wins over wither, which wins over full freezing; everything else is NORMAL.
     */
    private static Gui.HeartType forPlayer(Player player) {
        Gui.HeartType heartType;
        if (player.hasEffect(MobEffects.POISON)) {
            heartType = Gui.HeartType.POISIONED;
        } else if (player.hasEffect(MobEffects.WITHER)) {
            heartType = Gui.HeartType.WITHERED;
        } else if (player.isFullyFrozen()) {
            heartType = Gui.HeartType.FROZEN;
        } else {
            heartType = Gui.HeartType.NORMAL;
        }

        return heartType;
    }

    /**
     * GuiGraphics.enableScissor is given screen-space coordinates here, so local points are mapped
     * through the current pose's translation and scale; rotation and shear are ignored. With a
     * translation of (100, 50) and a scale of 2, local x = 47 becomes 194.
     */
    private void enableScaledScissor(GuiGraphics guiGraphics,int x1,int y1,int x2,int y2){
        Matrix4f matrix = guiGraphics.pose().last().pose();
        //只要x,y的部分
        float offsetX = matrix.m30();
        float offsetY = matrix.m31();
        float scaleX = matrix.m00();
        float scaleY = matrix.m11();

        int sx1 = Math.round(offsetX + x1 * scaleX);
        int sy1 = Math.round(offsetY + y1 * scaleY);
        int sx2 = Math.round(offsetX + x2 * scaleX);
        int sy2 = Math.round(offsetY + y2 * scaleY);

        guiGraphics.enableScissor(sx1, sy1, sx2, sy2);
    }

    /**
     * Returns a triangle wave that goes from 1 down to 0 and back to 1 as the phase runs from 0 to
     * 1. Below half health it loops. At or above half health the phase stops at 1, so the alpha
     * settles at 1 once the current cycle finishes.
     */
    public float getHealthFlashAlpha() {
        long current = System.currentTimeMillis();

        // On the first call the delta is 0, so the phase does not jump.
        if(this.lastBlinkTime == 0) this.lastBlinkTime = current;

        long delta = current - this.lastBlinkTime;
        this.lastBlinkTime = current;

        float step;

        if (healthPercent < 0.5f) {
            // The period shrinks from 3000 ms at half health to 500 ms at 0.1 and below; 0.3
            // health gives a factor of 0.5 and a period of 1750 ms.
            float lowFactor = Mth.clamp((0.5f - healthPercent) / 0.4f, 0f, 1f);  // 0.1严重低血 → 0.5边界
            float period = Mth.lerp(lowFactor, 3000f, 500f);  // 正常3000ms，危机500ms
            step = (float) delta / period;
        } else {
            step = (float) delta / 3000f;  // 健康血量正常闪
        }
        
        blinkPhase += step;

        if (healthPercent < 0.5f){
            blinkPhase %= 1f;
        }else{
            if(blinkPhase > 1f) blinkPhase = 1f;
        }

        if (blinkPhase < 0.5f) return Mth.clamp(1f - blinkPhase * 2f, 0f, 1f);
        else return Mth.clamp((blinkPhase - 0.5f) * 2f, 0f, 1f);
    }
}
