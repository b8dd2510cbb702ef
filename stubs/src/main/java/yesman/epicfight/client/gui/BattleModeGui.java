package yesman.epicfight.client.gui;

import net.minecraft.client.gui.GuiGraphics;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** Stand-in (stubs/) for Epic Fight's BattleModeGui: draws its stamina bar as a plain fill. */
public class BattleModeGui {
    public void render(GuiGraphics guiGraphics) {
        // Only the stamina bar is drawn, while Epic Fight's version also draws skill slots.
        renderStaminaBar(guiGraphics);
    }

    protected void renderStaminaBar(GuiGraphics guiGraphics) {
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        if (patch != null) {
            int width = Math.round(118 * patch.getStamina() / patch.getMaxStamina());
            guiGraphics.fill(guiGraphics.guiWidth() - 128, guiGraphics.guiHeight() - 12, guiGraphics.guiWidth() - 128 + width, guiGraphics.guiHeight() - 8, 0xFF35C43D);
        }
    }
}
