/*
 * Edits where the HUD sits. A button cycles HUDPosition and saves it on each press, and four
 * integer boxes hold the status bar and hotbar X/Y offsets. The boxes are written only by
 * applyChange, reached from the save button or either Enter key; it sets all four and then saves
 * CLIENT_CONFIG as a whole. Back and m_7379_ return to the parent.
 */
package net.evvavo.shel_hud.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.config.HUDConfig;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class PositionSettingScreen extends Screen {

    private final Screen parent;

    /**
     * Cached for ordinal-based cycling, with values() in ordinal order so the next index wraps
     * through (ordinal + 1) % length.
     */
    private final HUDConfig.HUDPosition[] positions = HUDConfig.HUDPosition.values();

    private EditBox statusBarX;

    private EditBox statusBarY;

    private EditBox hotBarX;

    private EditBox hotBarY;

    public PositionSettingScreen(Screen parent) {
        super(Component.m_237115_("evvavo_hud.config.position_setting"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        m_169413_();
        int centerX = this.f_96543_ / 2;
        int currentY = 40;
        int spacer = 30;
        int spacer2 = 25;

        Component position = HUDConfig.HUD_POSITION.get().getName();
        m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.position").m_7220_(position),
                        button -> {
                            int target = (HUDConfig.HUD_POSITION.get().ordinal() + 1) % positions.length;
                            HUDConfig.HUD_POSITION.set(positions[target]);
                            HUDConfig.HUD_POSITION.save();
                            Component text = positions[target].getName();
                            button.m_93666_(Component.m_237115_("evvavo_hud.config.position").m_7220_(text));
                        }
                )
                        .m_252987_(centerX - 160 - 10, currentY, 160, 20)
                        .m_253136_()
        );

        // currentY is never advanced on this screen, so the rows are computed by adding spacer: y
        // 70 for the status bar pair and y 100 for the hotbar pair. Boxes sit at centerX - 90 and
        // centerX + 90, spanning 110..190 and 290..370 at centerX 200.
        statusBarX = addEditBox(centerX - 80 - 10, currentY + spacer,
                Component.m_237115_("evvavo_hud.config.bar_offset_x"),
                String.valueOf(HUDConfig.BAR_OFFSET_X.get()), true);

        statusBarY = addEditBox(centerX + 80 + 10, currentY + spacer,
                Component.m_237115_("evvavo_hud.config.bar_offset_y"),
                String.valueOf(HUDConfig.BAR_OFFSET_Y.get()), true);

        hotBarX = addEditBox(centerX - 80 - 10, currentY + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.hotbar_offset_x"),
                String.valueOf(HUDConfig.HOTBAR_OFFSET_X.get()), true);

        hotBarY = addEditBox(centerX + 80 + 10, currentY + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.hotbar_offset_y"),
                String.valueOf(HUDConfig.HOTBAR_OFFSET_Y.get()), true);

        m_142416_(Button.m_253074_(Component.m_237115_("evvavo_hud.config.save"), button -> applyChange())
                .m_252987_(centerX - 140 - 10, this.f_96544_ - spacer2, 80, 20)
                .m_253136_()
        );

        m_142416_(Button.m_253074_(Component.m_237115_("evvavo_hud.config.back"), button -> m_7379_())
                .m_252987_(centerX + 60 + 10, this.f_96544_ - spacer2, 80, 20)
                .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        int centerX = this.f_96543_ / 2;
        int centerY = 15;
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_,centerX, centerY, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void applyChange(){
        try {
            // The four parses run in order, and a failure stops the rest: if hotBarX is empty, the
            // two status bar offsets have already been passed to set, but the save call below is
            // skipped.
            HUDConfig.BAR_OFFSET_X.set(Integer.parseInt(statusBarX.m_94155_()));
            HUDConfig.BAR_OFFSET_Y.set(Integer.parseInt(statusBarY.m_94155_()));
            HUDConfig.HOTBAR_OFFSET_X.set(Integer.parseInt(hotBarX.m_94155_()));
            HUDConfig.HOTBAR_OFFSET_Y.set(Integer.parseInt(hotBarY.m_94155_()));
        } catch (NumberFormatException e) {
            // an empty field or a lone "-" is not saved
            return;
        }
        // Saves the whole client config rather than each value, which also covers the position
        // value already saved by its button.
        HUDConfig.CLIENT_CONFIG.save();
    }

    /**
     * isInteger picks the filter: true allows an optional leading minus and digits, false allows
     * digits with at most one dot and no sign. Every call on this screen passes true.
     */
    public EditBox addEditBox(int x, int y, Component label, String value, boolean isInteger) {
        // Draws the label each frame right-aligned 5 px left of the box and 6 px down; the label
        // width is measured on every draw.
        m_169394_((guiGraphics, mouseX, mouseY, partialTick) ->
                guiGraphics.m_280430_(this.f_96547_, label,
                        x - 5 - this.f_96547_.m_92852_(label), y + 6, 0xFFFFFF));
        EditBox box = new EditBox(this.f_96547_, x, y, 80, 20, Component.m_237119_());
        box.m_94153_((s ->
                isInteger ? s.matches("-?\\d*")  : s.matches("\\d*(\\.\\d*)?")
        ));
        box.m_94144_(value);
        m_142416_(box);
        return box;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter on either keypad or main keyboard applies all four offsets and consumes the key;
        // anything else goes to super.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER){
            applyChange();
            return true;
        }else {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public void m_7379_() {
        // Leaves the screen without calling applyChange, so typed offsets that were never applied
        // are dropped.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }
}
