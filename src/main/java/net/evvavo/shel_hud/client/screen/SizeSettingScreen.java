/*
 * Edits six numbers that size the health, mana and stamina bars: for each bar, a per-point pixel
 * width and a maximum bar width, read from HUDConfig when init builds the edit boxes. Save or
 * Enter runs applyChange, which parses every box, writes the values into the config, saves the
 * file and refreshes MainHUDRenderer's elements. Back or Escape only returns to the parent screen.
 */
package net.evvavo.shel_hud.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.client.hud.renderer.MainHUDRenderer;
import net.evvavo.shel_hud.config.HUDConfig;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class SizeSettingScreen extends Screen {

    private final Screen parent;
    /**
     * In each pair, the first box holds the per-point width (left column) and the second the
     * maximum width (right column) of one row.
     */
    private EditBox pixPerHealth, maxHealthWidth;
    private EditBox pixPerMana, maxManaWidth;
    private EditBox pixPerStamina, maxStaminaWidth;

    public SizeSettingScreen(Screen parent) {
        super(Component.translatable("evvavo_hud.config.size_setting"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        this.clearWidgets();
        int centerX = this.width / 2;
        int topY = 40;
        int bottomY = this.height - 25;

        // Rows sit at y 70, 100 and 130; the left boxes start 90 px left of centre and the right
        // ones 90 px right of it.
        this.pixPerHealth = addEditBox(centerX - 80 - 10, topY + 30, Component.translatable("evvavo_hud.config.pix_per_health"), String.valueOf(HUDConfig.PIX_PER_HEALTH.get()), false);
        this.maxHealthWidth = addEditBox(centerX + 80 + 10, topY + 30, Component.translatable("evvavo_hud.config.max_health_width"), String.valueOf(HUDConfig.MAX_HEALTH_WIDTH.get()), true);

        this.pixPerMana = addEditBox(centerX - 80 - 10, topY + 60, Component.translatable("evvavo_hud.config.pix_per_mana"), String.valueOf(HUDConfig.PIX_PER_EXP.get()), false);
        this.maxManaWidth = addEditBox(centerX + 80 + 10, topY + 60, Component.translatable("evvavo_hud.config.max_mana_width"), String.valueOf(HUDConfig.MAX_MANA_WIDTH.get()), true);

        this.pixPerStamina = addEditBox(centerX - 80 - 10, topY + 90, Component.translatable("evvavo_hud.config.pix_per_stamina"), String.valueOf(HUDConfig.PIX_PER_STAMINA.get()), false);
        this.maxStaminaWidth = addEditBox(centerX + 80 + 10, topY + 90, Component.translatable("evvavo_hud.config.max_stamina_width"), String.valueOf(HUDConfig.MAX_STAMINA_WIDTH.get()), true);

        this.addRenderableWidget(Button.builder(Component.translatable("evvavo_hud.config.save"), b -> applyChange())
                .bounds(centerX - 140 - 10, bottomY, 80, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("evvavo_hud.config.back"), b -> this.onClose())
                .bounds(centerX + 60 + 10, bottomY, 80, 20).build());
    }

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        super.render(g, mx, my, pt);
        g.drawCenteredString(font, title, width / 2, 15, 0xFFFFFF);
    }

    public void applyChange() {
        try {
            // The sets run in order, so if a later box fails to parse, the earlier values are
            // already set in memory while the save below is skipped.
            HUDConfig.PIX_PER_HEALTH.set(Double.parseDouble(pixPerHealth.getValue()));
            // Digit-only input can still overflow an int; for example, 3000000000 throws
            // NumberFormatException and lands in the catch.
            HUDConfig.MAX_HEALTH_WIDTH.set(Integer.parseInt(maxHealthWidth.getValue()));

            HUDConfig.PIX_PER_EXP.set(Double.parseDouble(pixPerMana.getValue()));
            HUDConfig.MAX_MANA_WIDTH.set(Integer.parseInt(maxManaWidth.getValue()));

            HUDConfig.PIX_PER_STAMINA.set(Double.parseDouble(pixPerStamina.getValue()));
            HUDConfig.MAX_STAMINA_WIDTH.set(Integer.parseInt(maxStaminaWidth.getValue()));
        } catch (NumberFormatException e) {
            // incomplete input such as "" or "." is not saved
            return;
        }

        // Writes the values set above to the client config file.
        HUDConfig.CLIENT_CONFIG.save();

        MainHUDRenderer.getInstance().refreshElements();
    }

    public EditBox addEditBox(int x, int y, Component text, String value, boolean isInteger){
        // The label is a plain renderable rather than a widget, drawn right-aligned to end 5 px
        // left of the box and 6 px down so it sits centred in the box's 20 px height.
        this.addRenderableOnly((g, mx, my, pt) ->
                g.drawString(font, text, x - 5 - font.width(text), y + 6, 0xFFFFFF));

        EditBox editBox = new EditBox(font, x, y, 80, 20, Component.empty());
        // The filter rejects any edit whose result fails the pattern: integer boxes take digits
        // only, and decimal boxes take digits with at most one dot. Signs and exponents cannot be
        // typed, but an empty string or a lone dot can.
        editBox.setFilter(str -> isInteger ? str.matches("\\d*") : str.matches("\\d*(\\.\\d*)?"));
        // setValue runs after setFilter, so the loaded config text is checked against the same
        // pattern.
        editBox.setValue(value);
        this.addRenderableWidget(editBox);
        return editBox;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Both Enter keys save and consume the key press, so the focused edit box never receives
        // it and the screen stays open.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            applyChange();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        // Unlike the position screen, this returns without refreshing; applyChange is the only
        // place here that refreshes the elements.
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
