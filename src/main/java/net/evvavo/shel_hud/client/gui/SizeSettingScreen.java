/*
 * Edits HUD sizes: a status bar scale and a hotbar scale, plus, for health, mana and stamina, a
 * decimal pixels-per-unit value and an integer maximum width. Eight boxes sit in four rows of two,
 * and applyChange parses all eight and saves CLIENT_CONFIG only if every parse succeeds. The save
 * button and either Enter key reach applyChange; back and m_7379_ return to the parent without
 * applying.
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
public class SizeSettingScreen extends Screen {
    private final Screen parent;

    //Text Field
    private EditBox statusBarScale;
    /**
     * Each box is kept as a field so applyChange can read the text entered after m_7856_ built it.
     */
    private EditBox hotBarScale;
    private EditBox pixPerHealth;
    private EditBox maxHealthWidth;
    private EditBox pixPerMana;
    private EditBox maxManaWidth;
    private EditBox pixPerStamina;
    private EditBox maxStaminaWidth;

    public SizeSettingScreen(Screen parent) {
        super(Component.m_237115_("evvavo_hud.config.size_setting"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        m_169413_();
        int centerX = this.f_96543_ / 2;
        int currentY = 40;
        int spacer = 30;
        int spacer2 = 25;

        // Rows are derived from currentY rather than by advancing it: y 40, 70, 100 and 130. The
        // left box sits at centerX - 90 and the right at centerX + 90, both 80 wide.
        statusBarScale = addEditBox(centerX - 80 - 10, currentY,
                Component.m_237115_("evvavo_hud.config.bar_scale"),
                String.valueOf(HUDConfig.BAR_SCALE.get()), false);
        hotBarScale = addEditBox(centerX + 80 + 10, currentY,
                Component.m_237115_("evvavo_hud.config.hotbar_scale"),
                String.valueOf(HUDConfig.HOTBAR_SCALE.get()), false);

        pixPerHealth = addEditBox(centerX - 80 - 10, currentY + spacer,
                Component.m_237115_("evvavo_hud.config.pix_per_health"),
                String.valueOf(HUDConfig.PIX_PER_HEALTH.get()), false);
        // The max-width fields pass true and so take the digits-only integer filter; the pixel and
        // scale fields pass false and accept one decimal point.
        maxHealthWidth = addEditBox(centerX + 80 + 10,  currentY + spacer,
                Component.m_237115_("evvavo_hud.config.max_health_width"),
                String.valueOf(HUDConfig.MAX_HEALTH_WIDTH.get()), true);

        // The box labelled for mana is filled from PIX_PER_EXP, and applyChange writes it back to
        // that same value.
        pixPerMana = addEditBox(centerX - 80 - 10,currentY + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.pix_per_mana"),
                String.valueOf(HUDConfig.PIX_PER_EXP.get()), false);
        maxManaWidth = addEditBox(centerX + 80 + 10, currentY + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.max_mana_width"),
                String.valueOf(HUDConfig.MAX_MANA_WIDTH.get()), true);

        pixPerStamina = addEditBox(centerX - 80 - 10, currentY + spacer + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.pix_per_stamina"),
                String.valueOf(HUDConfig.PIX_PER_STAMINA.get()), false);
        maxStaminaWidth = addEditBox(centerX + 80 + 10, currentY + spacer + spacer + spacer,
                Component.m_237115_("evvavo_hud.config.max_stamina_width"),
                String.valueOf(HUDConfig.MAX_STAMINA_WIDTH.get()), true);

        m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.save"),
                        button -> applyChange()
                )
                        .m_252987_(centerX - 140 - 10, this.f_96544_ - spacer2, 80, 20)
                        .m_253136_()
        );

        m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.back"),
                        button -> m_7379_()
                )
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
            // Double.parseDouble accepts forms the decimal filter lets through, such as "5." (5.0)
            // and ".5" (0.5). It throws on "" or ".", which skips every set after it and also
            // skips the save.
            HUDConfig.BAR_SCALE.set(Double.parseDouble(statusBarScale.m_94155_()));
            HUDConfig.HOTBAR_SCALE.set(Double.parseDouble(hotBarScale.m_94155_()));
            HUDConfig.PIX_PER_HEALTH.set(Double.parseDouble(pixPerHealth.m_94155_()));
            // Integer boxes here allow digits only, so parsing fails only on an empty box or a
            // number too large for int.
            HUDConfig.MAX_HEALTH_WIDTH.set(Integer.parseInt(maxHealthWidth.m_94155_()));
            HUDConfig.PIX_PER_EXP.set(Double.parseDouble(pixPerMana.m_94155_()));
            HUDConfig.MAX_MANA_WIDTH.set(Integer.parseInt(maxManaWidth.m_94155_()));
            HUDConfig.PIX_PER_STAMINA.set(Double.parseDouble(pixPerStamina.m_94155_()));
            HUDConfig.MAX_STAMINA_WIDTH.set(Integer.parseInt(maxStaminaWidth.m_94155_()));
        } catch (NumberFormatException e) {
            // incomplete input such as "" or "." is not saved
            return;
        }
        // Saves only after all eight values have been set; a failure partway through leaves the
        // earlier ones set but unsaved.
        HUDConfig.CLIENT_CONFIG.save();
    }

    public EditBox addEditBox(int x, int y, Component label, String value, boolean isInteger) {
        m_169394_((guiGraphics, mouseX, mouseY, partialTick) ->
                guiGraphics.m_280430_(this.f_96547_, label,
                        x - 5 - this.f_96547_.m_92852_(label), y + 6, 0xFFFFFF));
        EditBox box = new EditBox(this.f_96547_, x, y, 80, 20, Component.m_237119_());
        // Unlike the position screen, the integer filter here has no optional minus, so a negative
        // width cannot be typed. The decimal filter allows "", "3", "3." and "3.25" but not a
        // second dot or a sign.
        box.m_94153_((s ->
                isInteger ? s.matches("\\d*")  : s.matches("\\d*(\\.\\d*)?")
        ));
        box.m_94144_(value);
        m_142416_(box);
        return box;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter on either key applies all eight boxes and returns true so the key goes no further;
        // other keys go to super.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER){
            applyChange();
            return true;
        }else {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public void m_7379_() {
        // When f_96541_ is null, the screen stays open.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }
}
