/*
 * Serves as the root HUD menu: a HUD on/off toggle and a status-bar-type cycle are each saved on
 * press, and three buttons open CommonSettingScreen, PositionSettingScreen and SizeSettingScreen.
 * Each sub-screen receives this screen as its parent, so its back action returns here. Confirm
 * calls m_7379_, which switches to the stored parent, or defers to super when no parent was given.
 */
package net.evvavo.shel_hud.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.config.HUDConfig;

@OnlyIn(Dist.CLIENT)
public class HUDConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Cached so the cycle button can index by ordinal, with values() in ordinal order.
     */
    private final HUDConfig.StatusBarType[] types = HUDConfig.StatusBarType.values();

    public HUDConfigScreen(Screen parent) {
        super(Component.m_237115_("evvavo_hud.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        this.m_169413_();
        int centerX = this.f_96543_ / 2;
        int currentY = 40;
        int spacer = 30;
        int spacer2 = 25;

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_(HUDConfig.HUD_ENABLED.get() ? "evvavo_hud.config.hud_enabled" : "evvavo_hud.config.hud_disabled"),
                        button -> {
                            // Computed once from the current value so the set and the later label
                            // read agree on a single flip.
                            boolean newValue = !HUDConfig.HUD_ENABLED.get();
                            HUDConfig.HUD_ENABLED.set(newValue);
                            HUDConfig.HUD_ENABLED.save();
                            button.m_93666_(Component.m_237115_(
                                    HUDConfig.HUD_ENABLED.get() ? "evvavo_hud.config.hud_enabled" : "evvavo_hud.config.hud_disabled"
                            ));
                        }
                )
                        .m_252987_(centerX - 160 - 10, currentY, 160, 20)
                        .m_253136_()
        );

        Component showText = HUDConfig.STATUS_BAR_TYPE.get().getName();
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.status_bar_type").m_7220_(showText),
                        button -> {
                            // Wraps to the first type after the last: with four types, ordinal 3
                            // gives (3 + 1) % 4 = 0.
                            int target = (HUDConfig.STATUS_BAR_TYPE.get().ordinal() + 1) % types.length;
                            HUDConfig.STATUS_BAR_TYPE.set(types[target]);
                            HUDConfig.STATUS_BAR_TYPE.save();
                            Component text = types[target].getName();
                            button.m_93666_(Component.m_237115_("evvavo_hud.config.status_bar_type").m_7220_(text));
                        }
                )
                        .m_252987_(centerX + 10, currentY, 160, 20)
                        .m_253136_()
        );

        // Moves to the second row (y 70) for the common and position buttons; the size button
        // takes the third row (y 100) through the += inside its position call.
        currentY += spacer;
        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.common_setting"),
                        button -> {
                            // A new sub-screen is built on each press, so its boxes and labels are
                            // filled from the config values current at that moment; with f_96541_
                            // null the press does nothing.
                            if (this.f_96541_ != null) {
                                this.f_96541_.m_91152_(new CommonSettingScreen(this));
                            }
                        }
                )
                        .m_252987_(centerX - 160 - 10, currentY, 160, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.position_setting"),
                        button -> {
                            if (this.f_96541_ != null) {
                                this.f_96541_.m_91152_(new PositionSettingScreen(this));
                            }
                        }
                )
                        .m_252987_(centerX + 10, currentY, 160, 20)
                        .m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(
                        Component.m_237115_("evvavo_hud.config.size_setting"),
                        button -> {
                            if (this.f_96541_ != null) {
                                this.f_96541_.m_91152_(new SizeSettingScreen(this));
                            }
                        }
                )
                        .m_252987_(centerX - 160 - 10, currentY += spacer, 160, 20)
                        .m_253136_()
        );

        // x = centerX - 80 with width 160 centres the confirm button exactly, at y spacer2 above
        // f_96544_.
        this.m_142416_(
                Button.m_253074_(Component.m_237115_("evvavo_hud.config.confirm"),
                                button -> this.m_7379_())
                        .m_252987_(centerX - 80, this.f_96544_ - spacer2, 160, 20)
                        .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Same order as the other screens: the first call and the title at y 15 come before super,
        // so widgets are drawn over them.
        m_280273_(guiGraphics);
        int centerX = this.f_96543_ / 2;
        int centerY = 15;
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_,centerX, centerY, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // A null f_96541_ skips both branches; a null parent falls through to super.
        if (this.f_96541_ != null) {
            if (parent != null) {
                this.f_96541_.m_91152_(parent);
            } else {
                super.m_7379_();
            }
        }
    }
}
