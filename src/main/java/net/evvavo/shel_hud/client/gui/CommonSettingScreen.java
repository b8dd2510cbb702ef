/*
 * Builds a settings page for shared HUD options held in HUDConfig: four on/off values, one value
 * that cycles through the ShowText constants, and a numeric boss-bar offset. Each toggle or cycle
 * button writes its value and saves it at once when pressed, then rebuilds its own label from the
 * stored value. The offset box is written only by applyChange, which the save button and either
 * Enter key both reach. The back button and m_7379_ both switch to the screen passed to the
 * constructor.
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
public class CommonSettingScreen extends Screen {
    private final Screen parent;
    /**
     * Cached once so the cycle button can step by ordinal: values() lists constants in ordinal
     * order, so index and ordinal always agree.
     */
    private final HUDConfig.ShowText[] showTexts = HUDConfig.ShowText.values();
    /**
     * Kept as a field so applyChange can read whatever was typed after the box was built; each run
     * of m_7856_ replaces it with a fresh box.
     */
    private EditBox bossBarOffsetY;

    public CommonSettingScreen(Screen parent) {
        super(Component.m_237115_("evvavo_hud.config.common_setting"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        m_169413_();
        // Left column buttons start at centerX - 170 and right ones at centerX + 10, both 160
        // wide, leaving a 20 px gap around the centre; with centerX 200 they span 30..190 and
        // 210..370. Rows start at y 40 and step down by spacer, and the bottom buttons sit spacer2
        // above f_96544_.
        int centerX = this.f_96543_ / 2;
        int currentY = 40;
        int spacer = 30;
        int spacer2 = 25;

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_(
                                HUDConfig.ENABLE_STATUS_BAR.get() ?
                                        "evvavo_hud.config.enabled_status_bar" :
                                "evvavo_hud.config.disabled_status_bar"),
                        button -> {
                            // Takes effect and is saved on the press itself, independent of the
                            // save button at the bottom.
                            HUDConfig.ENABLE_STATUS_BAR.set(!HUDConfig.ENABLE_STATUS_BAR.get());
                            HUDConfig.ENABLE_STATUS_BAR.save();
                            // The label is rebuilt from the value read back from config, not from
                            // a local copy, so it always shows what is stored.
                            button.m_93666_(Component.m_237115_(
                                    HUDConfig.ENABLE_STATUS_BAR.get() ?
                                            "evvavo_hud.config.enabled_status_bar" :
                                    "evvavo_hud.config.disabled_status_bar"));
                        })
                .m_252987_(centerX - 160 - 10, currentY, 160, 20)
                .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_(
                                HUDConfig.ENABLE_HOTBAR.get() ?
                                        "evvavo_hud.config.enabled_hotbar" :
                                "evvavo_hud.config.disabled_hotbar"),
                        button -> {
                            HUDConfig.ENABLE_HOTBAR.set(!HUDConfig.ENABLE_HOTBAR.get());
                            HUDConfig.ENABLE_HOTBAR.save();
                            button.m_93666_(Component.m_237115_(
                                    HUDConfig.ENABLE_HOTBAR.get() ?
                                            "evvavo_hud.config.enabled_hotbar" :
                                    "evvavo_hud.config.disabled_hotbar"));
                        })
                .m_252987_(centerX + 10, currentY, 160, 20)
                .m_253136_()
        );

        Component showText = HUDConfig.SHOW_TEXT.get().getName();
        // The += inside this button's position call moves currentY to the second row (y 70); the
        // HOTBAR_AVOID button that follows reuses that y in the right column.
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.show_text").m_7220_(showText),
                        button -> {
                            // Steps to the next constant and wraps around: with three constants,
                            // ordinal 2 gives (2 + 1) % 3 = 0, the first one.
                            int target = (HUDConfig.SHOW_TEXT.get().ordinal() +1) % showTexts.length;
                            HUDConfig.SHOW_TEXT.set(showTexts[target]);
                            HUDConfig.SHOW_TEXT.save();
                            Component text = showTexts[target].getName();
                            button.m_93666_(Component.m_237115_("evvavo_hud.config.show_text").m_7220_(text));
                        }
                )
                .m_252987_(centerX - 160 - 10, currentY += spacer, 160, 20)
                .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_(
                                HUDConfig.HOTBAR_AVOID.get() ?
                                "evvavo_hud.config.hotbar_avoid_on" :
                                "evvavo_hud.config.hotbar_avoid_off"
                        ),
                        button -> {
                            HUDConfig.HOTBAR_AVOID.set(!HUDConfig.HOTBAR_AVOID.get());
                            HUDConfig.HOTBAR_AVOID.save();
                            button.m_93666_(Component.m_237115_(
                                    HUDConfig.HOTBAR_AVOID.get() ?
                                    "evvavo_hud.config.hotbar_avoid_on" :
                                    "evvavo_hud.config.hotbar_avoid_off"
                            ));
                        }
                )
                .m_252987_(centerX + 10, currentY, 160, 20)
                .m_253136_()
        );

        // Another inline += starts the third row at y 100, which the offset box then shares on the
        // right.
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_(
                                HUDConfig.BOSS_BAR_INVERT.get() ?
                                        "evvavo_hud.config.boss_bar_invert_true" :
                                        "evvavo_hud.config.boss_bar_invert_false"
                        ),
                        button -> {
                            HUDConfig.BOSS_BAR_INVERT.set(!HUDConfig.BOSS_BAR_INVERT.get());
                            HUDConfig.BOSS_BAR_INVERT.save();
                            button.m_93666_(Component.m_237115_(
                                    HUDConfig.BOSS_BAR_INVERT.get() ?
                                            "evvavo_hud.config.boss_bar_invert_true" :
                                            "evvavo_hud.config.boss_bar_invert_false"
                            ));
                        }
                )
                        .m_252987_(centerX - 160 - 10, currentY += spacer, 160, 20)
                        .m_253136_()
        );

        // The box starts at centerX + 90 and is 80 wide, so its right edge lines up with the right
        // button column (290..370 at centerX 200), while its label is drawn in the space to its
        // left.
        bossBarOffsetY = addEditBox(
                centerX + 10 + 80, currentY,
                Component.m_237115_("evvavo_hud.config.boss_bar_y_offset"),
                String.valueOf(HUDConfig.BOSS_BAR_Y_OFFSET.get())
        );

        // Save spans centerX - 150 to centerX - 70 and back spans centerX + 70 to centerX + 150,
        // mirror images about the centre (50..130 and 270..350 at centerX 200).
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
        // The first call and the title centred at y 15 come before super, so everything super
        // draws lands on top of them.
        m_280273_(guiGraphics);
        int centerX = this.f_96543_ / 2;
        int centerY = 15;
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, centerX, centerY, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void applyChange() {
        try {
            // The filter admits only an optional minus followed by digits, so parsing fails only
            // on "", a lone "-", or a number outside int range such as "99999999999". The throw
            // happens before set runs, so the stored value is left unchanged.
            HUDConfig.BOSS_BAR_Y_OFFSET.set(Integer.parseInt(bossBarOffsetY.m_94155_()));
        } catch (NumberFormatException e) {
            // incomplete input such as "" or "-" is not saved
            return;
        }
        // Saves only this one value; the toggles above have already saved themselves when they
        // were pressed.
        HUDConfig.BOSS_BAR_Y_OFFSET.save();
    }

    public EditBox addEditBox(int x, int y, Component label, String value) {
        // The label is measured on every draw and placed so its right edge sits 5 px left of the
        // box, 6 px down inside the 20 px height: a 60 px label beside a box at x 290 starts at
        // 225.
        m_169394_((guiGraphics, mouseX, mouseY, partialTick) ->
                guiGraphics.m_280430_(this.f_96547_, label,
                        x - 5 - this.f_96547_.m_92852_(label), y + 6, 0xFFFFFF));
        EditBox box = new EditBox(this.f_96547_, x, y, 80, 20, Component.m_237119_());
        // Allows only keystrokes that leave an optional leading minus followed by digits, so an
        // empty box or a lone "-" can still be typed on the way to a full number.
        box.m_94153_((s -> s.matches("-?\\d*")));
        box.m_94144_(value);
        m_142416_(box);
        return box;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Both Enter keys apply the typed offset and return true, which ends handling here, so
        // Enter never reaches super or the focused box; every other key goes to super.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER){
            applyChange();
            return true;
        }else {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public void m_7379_() {
        // When f_96541_ is null nothing happens and this screen stays open.
        if (f_96541_ != null) {
            f_96541_.m_91152_(parent);
        }
    }
}
