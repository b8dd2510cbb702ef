/*
 * Settings screen for the mod's general options: six on/off buttons in a two-column grid plus a
 * numeric field for the boss bar's vertical offset, with Save and Back along the bottom. Each
 * toggle button flips its config value, saves it, calls refreshElements so live HUD elements pick
 * it up, and relabels itself from the new value. The offset field works differently: its text is
 * only written to config when Save is clicked or Enter is pressed, so leaving with Back discards
 * unsaved text. Back and Escape both go through onClose, which reopens the parent screen.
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

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

import static net.evvavo.shel_hud.config.HUDConfig.BOSS_BAR_INVERT;
import static net.evvavo.shel_hud.config.HUDConfig.BOSS_BAR_Y_OFFSET;
import static net.evvavo.shel_hud.config.HUDConfig.DISPLAY_HEALTH_VALUE;
import static net.evvavo.shel_hud.config.HUDConfig.DISPLAY_NAME;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_AIR_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_MOUNT_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_STATUS_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_STATUS_INFO;

@OnlyIn(Dist.CLIENT)
public class CommonSettingScreen extends Screen {
    /**
     * Screen reopened by onClose.
     */
    private final Screen parent;
    /**
     * Holds the offset box between init and applyChange; reassigned on each init.
     */
    private EditBox bossBarOffsetY;

    public CommonSettingScreen(Screen parent) {
        super(Component.translatable("evvavo_hud.config.common_setting"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init runs again when the window is resized, so existing widgets are dropped first to
        // avoid stacking duplicates.
        this.clearWidgets();

        final int centerX = this.width / 2;
        final int topY = 40;
        // Bottom row sits 25 pixels above the lower edge, e.g. y 215 on a 240-high screen.
        final int bottomY = this.height - 25;

        // Left column starts at centerX - 170 and right at centerX + 10, both 160 wide, leaving a
        // 20-pixel gap at the centre; rows step 30 down from topY, giving y 40, 70, 100 and 130.
        addRenderableWidget(Button.builder(
                Component.translatable(DISPLAY_NAME.get() ? "evvavo_hud.config.display_name_on" : "evvavo_hud.config.display_name_off"),
                button -> {
                    DISPLAY_NAME.set(!DISPLAY_NAME.get());
                    DISPLAY_NAME.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    // The label is rebuilt by reading the value back after saving, so it shows the
                    // stored state rather than assuming the flip.
                    button.setMessage(Component.translatable(DISPLAY_NAME.get() ? "evvavo_hud.config.display_name_on" : "evvavo_hud.config.display_name_off"));
                }
        ).bounds(centerX - 170, topY, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(DISPLAY_HEALTH_VALUE.get() ? "evvavo_hud.config.display_health_value_on" : "evvavo_hud.config.display_health_value_off"),
                button -> {
                    DISPLAY_HEALTH_VALUE.set(!DISPLAY_HEALTH_VALUE.get());
                    DISPLAY_HEALTH_VALUE.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(DISPLAY_HEALTH_VALUE.get() ? "evvavo_hud.config.display_health_value_on" : "evvavo_hud.config.display_health_value_off"));
                }
        ).bounds(centerX + 10, topY, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(ENABLE_STATUS_BAR.get() ? "evvavo_hud.config.enabled_status_bar" : "evvavo_hud.config.disabled_status_bar"),
                button -> {
                    ENABLE_STATUS_BAR.set(!ENABLE_STATUS_BAR.get());
                    ENABLE_STATUS_BAR.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(ENABLE_STATUS_BAR.get() ? "evvavo_hud.config.enabled_status_bar" : "evvavo_hud.config.disabled_status_bar"));
                }
        ).bounds(centerX - 170, topY + 30, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(ENABLE_STATUS_INFO.get() ? "evvavo_hud.config.enabled_status_info" : "evvavo_hud.config.disabled_status_info"),
                button -> {
                    ENABLE_STATUS_INFO.set(!ENABLE_STATUS_INFO.get());
                    ENABLE_STATUS_INFO.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(ENABLE_STATUS_INFO.get() ? "evvavo_hud.config.enabled_status_info" : "evvavo_hud.config.disabled_status_info"));
                }
        ).bounds(centerX + 10, topY + 30, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(ENABLE_AIR_BAR.get() ? "evvavo_hud.config.enabled_air_bar" : "evvavo_hud.config.disabled_air_bar"),
                button -> {
                    ENABLE_AIR_BAR.set(!ENABLE_AIR_BAR.get());
                    ENABLE_AIR_BAR.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(ENABLE_AIR_BAR.get() ? "evvavo_hud.config.enabled_air_bar" : "evvavo_hud.config.disabled_air_bar"));
                }
        ).bounds(centerX - 170, topY + 60, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(ENABLE_MOUNT_BAR.get() ? "evvavo_hud.config.enabled_mount_bar" : "evvavo_hud.config.disabled_mount_bar"),
                button -> {
                    ENABLE_MOUNT_BAR.set(!ENABLE_MOUNT_BAR.get());
                    ENABLE_MOUNT_BAR.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(ENABLE_MOUNT_BAR.get() ? "evvavo_hud.config.enabled_mount_bar" : "evvavo_hud.config.disabled_mount_bar"));
                }
        ).bounds(centerX + 10, topY + 60, 160, 20).build());

        addRenderableWidget(Button.builder(
                Component.translatable(BOSS_BAR_INVERT.get() ? "evvavo_hud.config.boss_bar_invert_true" : "evvavo_hud.config.boss_bar_invert_false"),
                button -> {
                    BOSS_BAR_INVERT.set(!BOSS_BAR_INVERT.get());
                    BOSS_BAR_INVERT.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable(BOSS_BAR_INVERT.get() ? "evvavo_hud.config.boss_bar_invert_true" : "evvavo_hud.config.boss_bar_invert_false"));
                }
        ).bounds(centerX - 170, topY + 90, 160, 20).build());

        // Box x is centerX + 90 and it is 80 wide, so its right edge lines up with the right
        // column at centerX + 170; its initial text is the stored offset.
        bossBarOffsetY = addEditBox(centerX + 10 + 80, topY + 90, Component.translatable("evvavo_hud.config.boss_bar_y_offset"), String.valueOf(BOSS_BAR_Y_OFFSET.get()));


        // Save only applies the offset field; the toggles above have already saved themselves on
        // click.
        this.addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.save"),
                button -> applyChange()
        ).bounds(centerX - 150, bottomY, 100, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.back"),
                button -> this.onClose()
        ).bounds(centerX + 50, bottomY, 100, 20).build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        // The title is drawn after super.render so it lies over the background, centred at y 15.
        guiGraphics.drawCenteredString(font, this.title, this.width / 2, 15, 0xFFFFFF);
    }

    /**
     * Parses the field and, on success, saves the offset and refreshes elements; on any parse
     * failure it returns without touching config.
     */
    private void applyChange() {
        Integer offset;
        try {
            // Text that passes the filter can still overflow int, e.g. 99999999999, which also
            // throws and is ignored below.
            offset = Integer.valueOf(bossBarOffsetY.getValue());
        } catch (NumberFormatException e) {
            // the box may hold "" or "-" while editing
            return;
        }
        BOSS_BAR_Y_OFFSET.set(offset);
        BOSS_BAR_Y_OFFSET.save();
        MainHUDRenderer.getInstance().refreshElements();
    }

    /**
     * Adds an 80x20 numeric box at (x, y), registers it as a widget and returns it; the label is a
     * render-only piece right-aligned to end 5 pixels left of the box and 6 pixels lower, so it
     * sits mid-height beside the 20-pixel box.
     */
    public EditBox addEditBox(int x, int y, Component comment, String text) {
        //EditBox前备注
        this.addRenderableOnly((guiGraphics, mouseX, mouseY, p) ->
                guiGraphics.drawString(this.font, comment, x - 5 - this.font.width(comment), y + 6, 0xFFFFFF)
        );
        EditBox box = new EditBox(font, x, y, 80, 20, Component.empty());
        // Allows an optional leading minus followed by digits, so "", "-" and "-12" pass while
        // "+5" or "1-2" are refused.
        box.setFilter(s -> s.matches("-?\\d*"));
        // The filter is already in place, and String.valueOf of any int, e.g. -10, matches it.
        box.setValue(text);
        return addRenderableWidget(box);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter on either the main keyboard or the keypad applies the offset and returns true, so
        // the key is not passed on to the focused widget or the base screen.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            applyChange();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        // Returns to the parent instead of closing to the game; pending field text is not applied
        // here.
        if (this.minecraft != null) {
            this.minecraft.setScreen(parent);
        }
    }
}
