/*
 * Hides Epic Fight's own stamina bar when this HUD shows stamina in place of the food bar. It
 * injects at the start of BattleModeGui.renderStaminaBar and cancels it.
 */
package net.evvavo.shel_hud.compat.mixins;

import net.evvavo.shel_hud.client.hud.FoodBarType;
import net.evvavo.shel_hud.config.HUDConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.client.gui.BattleModeGui;

@Mixin(BattleModeGui.class)
public class BattleModeGuiMixin {

    /**
     * remap is off because the target belongs to Epic Fight rather than Minecraft, and cancellable
     * is what allows ci.cancel() to skip the method.
     */
    @Inject(method = "renderStaminaBar", at = @At("HEAD"), remap = false, cancellable = true)
    private void renderStaminaBar(CallbackInfo ci){
        // All three settings must hold; otherwise the original bar draws as usual.
        if (HUDConfig.HUD_ENABLED.get() && HUDConfig.ENABLE_STATUS_BAR.get() && HUDConfig.FOOD_BAR_TYPE.get() == FoodBarType.EPIC_FIGHT_STAMINA) {
            ci.cancel();
        }
    }

}
