/*
 * Top-level configuration screen for the HUD: it toggles the master HUD switch and opens the
 * common, position, size and compat setting screens. Each sub-screen gets this screen as its
 * parent, so its Back button returns here. The master switch is saved on click, and
 * MainHUDRenderer reads it on every tick, render and layer event, so the change shows on the next
 * frame.
 */
package net.evvavo.shel_hud.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModContainer;

import org.jetbrains.annotations.NotNull;

import static net.evvavo.shel_hud.config.HUDConfig.HUD_ENABLED;

@OnlyIn(Dist.CLIENT)
public class HUDConfigScreen extends Screen {
    /**
     * May be null when opened with no previous screen, in which case onClose falls back to the
     * base Screen behaviour.
     */
    private final Screen parent;
    public HUDConfigScreen(ModContainer container, Screen parent) {
        super(Component.translatable("evvavo_hud.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Cleared first so repeated init calls, as on resize, do not stack duplicate buttons.
        this.clearWidgets();

        final int centerX = this.width / 2;
        final int topY = 40;
        // Left column x is centerX - 170 and right is centerX + 10, each 160 wide; the Done button
        // at centerX - 80, also 160 wide, is centred on the screen.
        final int bottomY = this.height - 25;

        //切换HUD，并保存修改结果
        addRenderableWidget(Button.builder(
                Component.translatable(HUD_ENABLED.get() ? "evvavo_hud.config.hud_enabled" : "evvavo_hud.config.hud_disabled"),
                button -> {
                    // Flip, then save, then relabel from the value read back, so the label shows
                    // what was stored.
                    HUD_ENABLED.set(!HUD_ENABLED.get());
                    HUD_ENABLED.save();
                    button.setMessage(Component.translatable(HUD_ENABLED.get() ? "evvavo_hud.config.hud_enabled" : "evvavo_hud.config.hud_disabled"));
                }
        ).bounds(centerX - 160 - 10, topY, 160, 20).build());

        //通用选项
        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.common_setting"),
                button -> {
                    if (this.minecraft != null) {
                        // Passing this as the parent lets the sub-screen's onClose bring the user
                        // back here.
                        this.minecraft.setScreen(new CommonSettingScreen(this));
                    }
                }
        ).bounds(centerX - 160 - 10, topY + 30, 160, 20).build());

        //位置设置
        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.position_setting"),
                button -> {
                    if (this.minecraft != null) {
                        this.minecraft.setScreen(new PositionSettingScreen(this));
                    }
                }
        ).bounds(centerX + 10, topY + 30, 160, 20).build());

        //尺寸设置
        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.size_setting"),
                button -> {
                    if (this.minecraft != null) {
                        this.minecraft.setScreen(new SizeSettingScreen(this));
                    }
                }
        ).bounds(centerX - 160 - 10, topY + 60, 160, 20).build());

        //整合设置
        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.compat_setting"),
                button -> {
                    if (this.minecraft != null) {
                        this.minecraft.setScreen(new CompatSettingScreen(this));
                    }
                }
        ).bounds(centerX + 10, topY + 60, 160, 20).build());

        //完成按钮
        this.addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.confirm"),
                button -> this.onClose()
        ).bounds(centerX - 80, bottomY, 160, 20).build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        if (this.minecraft != null) {
            // With a parent, goes back to it; with none, Screen.onClose closes this screen.
            if(parent != null){
                this.minecraft.setScreen(parent);
            }
            else{
                super.onClose();
            }
        }
    }

}
