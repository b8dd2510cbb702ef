/*
 * Replaces the PoseStack.translate call in ForgeGui.renderRecordOverlay. When the HUD is enabled
 * with an inverted boss bar, the record overlay shifts 24 units lower; otherwise the coordinates
 * pass through unchanged.
 */
package net.evvavo.shel_hud.mixins;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.evvavo.shel_hud.config.HUDConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ForgeGui.class)
public class ForgeGuiMixin {

    // Moves the record overlay down when the boss bar is inverted
    @Redirect(method = "renderRecordOverlay", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;translate(DDD)V"))
    private void render(PoseStack instance, double x, double y, double z) {
        if(HUDConfig.HUD_ENABLED.get() && HUDConfig.BOSS_BAR_INVERT.get()) {
            // Only y changes, so a y of 100 becomes 124.
            instance.m_85837_(x, y + 24, z);
        }else {
            // The translate must still be called here, because the redirect replaces the original
            // call and skipping it would leave the overlay untranslated.
            instance.m_85837_(x, y, z);
        }
    }

}
