/*
 * Screen for choosing the experience and food bar compatibility modes, each through a button that
 * cycles through every value of its enum. A click advances the config value, saves it at once,
 * refreshes the HUD elements and relabels the button with the chosen value's name. Back reopens
 * the parent screen.
 */
package net.evvavo.shel_hud.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.client.hud.ExpBarType;
import net.evvavo.shel_hud.client.hud.FoodBarType;
import net.evvavo.shel_hud.client.hud.renderer.MainHUDRenderer;

import org.jetbrains.annotations.NotNull;

import static net.evvavo.shel_hud.config.HUDConfig.EXP_BAR_TYPE;
import static net.evvavo.shel_hud.config.HUDConfig.FOOD_BAR_TYPE;

@OnlyIn(Dist.CLIENT)
public class CompatSettingScreen extends Screen {
    private final Screen parent;

    public CompatSettingScreen(Screen parent) {
        super(Component.translatable("evvavo_hud.config.compat_setting"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Cleared first so a repeated init, as on resize, does not stack duplicate buttons.
        this.clearWidgets();

        final int centerX = this.width / 2;
        final int topY = 40;
        final int bottomY = this.height - 25;

        // Enum values are read once per init and captured by the button's click handler.
        ExpBarType[] expBarTypes = ExpBarType.values();
        Component expBarTypeText = EXP_BAR_TYPE.get().getName();

        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.exp_compat").append(expBarTypeText),
                button -> {
                    // Steps to the next constant and wraps, e.g. with three constants ordinal 2
                    // becomes (2 + 1) % 3 = 0.
                    int index = (EXP_BAR_TYPE.get().ordinal() + 1) % expBarTypes.length;
                    EXP_BAR_TYPE.set(expBarTypes[index]);
                    EXP_BAR_TYPE.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    // The label is the prefix key with the chosen type's name component appended,
                    // matching how it was built at init.
                    button.setMessage(Component.translatable("evvavo_hud.config.exp_compat").append(expBarTypes[index].getName()));
                }
        ).bounds(centerX - 160 - 10, topY, 160, 20).build());

        FoodBarType[] foodBarTypes = FoodBarType.values();
        Component foodBarTypeText = FOOD_BAR_TYPE.get().getName();

        addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.food_compat").append(foodBarTypeText),
                button -> {
                    int index = (FOOD_BAR_TYPE.get().ordinal() + 1) % foodBarTypes.length;
                    FOOD_BAR_TYPE.set(foodBarTypes[index]);
                    FOOD_BAR_TYPE.save();
                    MainHUDRenderer.getInstance().refreshElements();
                    button.setMessage(Component.translatable("evvavo_hud.config.food_compat").append(foodBarTypes[index].getName()));
                }
        ).bounds(centerX +  10, topY, 160, 20).build());

        //应用
        this.addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.save"),
                button -> applyChange()
        ).bounds(centerX - 140 - 10, bottomY, 80, 20).build());

        //返回
        this.addRenderableWidget(Button.builder(
                Component.translatable("evvavo_hud.config.back"),
                button -> this.onClose()
        ).bounds(centerX + 60 + 10, bottomY, 80, 20).build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The title is drawn over the background after super.render, centred at y 15.
        super.render(guiGraphics, mouseX, mouseY, delta);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
    }

    public void applyChange(){

    }

    @Override
    public void onClose() {
        // Does nothing when no client is attached; otherwise goes back to the screen that opened
        // this one.
        if (this.minecraft != null) {
            this.minecraft.setScreen(parent);
        }
    }
}
