/*
 * Builds a settings screen for the HUD that reads and writes HUDConfig values directly. Toggle and
 * cycle buttons store their new value in HUDConfig at once, then call m_7856_ again, which
 * rebuilds every widget from HUDConfig so labels show the stored value. Numeric fields reach
 * HUDConfig only when the save button runs applyValues, and CLIENT_CONFIG.save follows only if
 * every field parsed. The reset button writes all defaults and saves. The cancel button passes
 * parent to m_91152_ and reverts nothing, so toggle changes made earlier stay set.
 */
package net.evvavo.rpghud.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.evvavo.rpghud.config.HUDConfig;

public class HUDConfigScreen extends Screen {

    /**
     * Screen that was showing before this one; the cancel button hands it to m_91152_.
     */
    private final Screen parent;

    private Button hudEnabledButton;
    private Button positionButton;
    private Button showTextButton;
    private Button hotbarAvoidButton;

    /**
     * Each rebuild by m_7856_ points these fields at new boxes filled from HUDConfig, so text
     * typed but not saved is replaced whenever a toggle, cycle or reset button is clicked.
     */
    private EditBox barScaleInput;
    private EditBox hotbarScaleInput;
    private EditBox barOffsetXInput;
    private EditBox barOffsetYInput;
    private EditBox hotbarOffsetXInput;
    private EditBox hotbarOffsetYInput;
    private EditBox pixPerHealthInput;
    private EditBox maxHealthWidthInput;
    private EditBox pixPerManaInput;
    private EditBox maxManaWidthInput;
    private EditBox pixPerStaminaInput;
    private EditBox maxStaminaWidthInput;
    private EditBox bossBarYOffset;
    private Button bossBarInvertButton;

    private Button saveButton;
    private Button resetButton;
    private Button backButton;

    /**
     * Recomputed from the stored position on every click rather than read, so its starting 0 does
     * not affect which position comes next.
     */
    private int currentPositionIndex = 0;
    /**
     * Enum constants in declaration order; the cycle buttons step through them by ordinal and wrap
     * with modulo.
     */
    private final HUDConfig.HUDPosition[] positions = HUDConfig.HUDPosition.values();
    private final HUDConfig.ShowText[] showTextConfig = HUDConfig.ShowText.values();

    public HUDConfigScreen(Screen parent) {
        super(Component.m_237115_("evvavo_hud.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // m_169413_ runs before any widget is added, and the toggle handlers call this method
        // again, so it acts as a full rebuild from HUDConfig.
        m_169413_();

        // The top row is laid out in fifths of f_96543_, the input rows use its thirds as column
        // centres, and the bottom buttons sit around its half. Example: with f_96543_ = 600, the
        // input columns centre on 200 and 400.
        int centerX = this.f_96543_ / 2;
        int leftCenterX = this.f_96543_ / 3;
        int rightCenterX = this.f_96543_ * 2 / 3;

        // Running top of the current row: toggles at 30, first input row at 64 after the extra 10,
        // then +24 per row, so the boss bar row ends up at 208.
        int y = 30;
        int lineHeight = 24;
        int inputWidth = 60;

        //HUD 启用/禁用
        hudEnabledButton = Button.m_253074_(
                Component.m_237115_(HUDConfig.HUD_ENABLED.get() ? "evvavo_hud.config.hud_enabled" : "evvavo_hud.config.hud_disabled"),
                b -> {
                    // Flips the stored flag, then rebuilds so the label switches between the
                    // enabled and disabled keys.
                    HUDConfig.HUD_ENABLED.set(!HUDConfig.HUD_ENABLED.get());
                    m_7856_();
                }
        ).m_252987_(this.f_96543_ / 5 - 40, y, 80, 20).m_253136_();
        this.m_142416_(hudEnabledButton);

        //HUD 位置
        Component position = switch (HUDConfig.HUD_POSITION.get()) {
            case TOP_LEFT -> Component.m_237115_("evvavo_hud.config.position.top_left");
            case TOP_RIGHT -> Component.m_237115_("evvavo_hud.config.position.top_right");
            case BOTTOM_LEFT -> Component.m_237115_("evvavo_hud.config.position.bottom_left");
            case BOTTOM_RIGHT -> Component.m_237115_("evvavo_hud.config.position.bottom_right");
        };
        positionButton = Button.m_253074_(
                position,
                b -> {
                    // The next index comes from the stored value's ordinal: ordinal 3 gives (3 +
                    // 1) % 4 = 0, wrapping to the first position.
                    currentPositionIndex = (HUDConfig.HUD_POSITION.get().ordinal() + 1) % positions.length;
                    HUDConfig.HUD_POSITION.set(positions[currentPositionIndex]);
                    m_7856_();
                }
        ).m_252987_(this.f_96543_ * 2 / 5 - 40, y, 80, 20).m_253136_();
        this.m_142416_(positionButton);

        //数值文本显示
        Component showText = switch (HUDConfig.SHOW_TEXT.get()) {
            case NONE -> Component.m_237115_("evvavo_hud.config.position.none");
            case NAME -> Component.m_237115_("evvavo_hud.config.position.name");
            case VALUE -> Component.m_237115_("evvavo_hud.config.position.value");
            case NAME_AND_VALUE -> Component.m_237115_("evvavo_hud.config.position.name_and_value");
        };
        showTextButton = Button.m_253074_(
                showText,
                b -> {
                    // advance to the option after the current one
                    HUDConfig.SHOW_TEXT.set(showTextConfig[(HUDConfig.SHOW_TEXT.get().ordinal() + 1) % showTextConfig.length]);
                    m_7856_();
                }
        ).m_252987_(this.f_96543_ * 3 / 5 - 40, y, 80, 20).m_253136_();
        this.m_142416_(showTextButton);

        //Hotbar 避让
        hotbarAvoidButton = Button.m_253074_(
                Component.m_237115_(HUDConfig.HOTBAR_AVOID.get() ? "evvavo_hud.config.hotbar_avoid_on" : "evvavo_hud.config.hotbar_avoid_off"),
                b -> {
                    HUDConfig.HOTBAR_AVOID.set(!HUDConfig.HOTBAR_AVOID.get());
                    m_7856_();
                }
        ).m_252987_(this.f_96543_ * 4 / 5 - 40, y, 80, 20).m_253136_();
        this.m_142416_(hotbarAvoidButton);

        // The extra 10 on top of lineHeight separates the toggle row from the first row of fields.
        y += lineHeight + 10;

        //条缩放和 Hotbar 缩放
        barScaleInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.bar_scale"), String.valueOf(HUDConfig.BAR_SCALE.get()), inputWidth);
        // Values are shown through String.valueOf and must parse back in applyValues. A scale such
        // as 1.0 appears as "1.0" for Double.parseDouble, while offsets and widths must stay whole
        // numbers for Integer.parseInt.
        hotbarScaleInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.hotbar_scale"), String.valueOf(HUDConfig.HOTBAR_SCALE.get()), inputWidth);
        y += lineHeight;

        //条偏移
        barOffsetXInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.bar_offset_x"), String.valueOf(HUDConfig.BAR_OFFSET_X.get()), inputWidth);
        barOffsetYInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.bar_offset_y"), String.valueOf(HUDConfig.BAR_OFFSET_Y.get()), inputWidth);
        y += lineHeight;

        //Hotbar 偏移
        hotbarOffsetXInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.hotbar_offset_x"), String.valueOf(HUDConfig.HOTBAR_OFFSET_X.get()), inputWidth);
        hotbarOffsetYInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.hotbar_offset_y"), String.valueOf(HUDConfig.HOTBAR_OFFSET_Y.get()), inputWidth);
        y += lineHeight;

        //Health/Mana/Stamina 像素每点和最大宽度
        pixPerHealthInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.pix_per_health"), String.valueOf(HUDConfig.PIX_PER_HEALTH.get()), inputWidth);
        maxHealthWidthInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.max_health_width"), String.valueOf(HUDConfig.MAX_HEALTH_WIDTH.get()), inputWidth);
        y += lineHeight;

        pixPerManaInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.pix_per_mana"), String.valueOf(HUDConfig.PIX_PER_MANA.get()), inputWidth);
        maxManaWidthInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.max_mana_width"), String.valueOf(HUDConfig.MAX_MANA_WIDTH.get()), inputWidth);
        y += lineHeight;

        pixPerStaminaInput = addInput(leftCenterX, y, Component.m_237115_("evvavo_hud.config.pix_per_stamina"), String.valueOf(HUDConfig.PIX_PER_STAMINA.get()), inputWidth);
        maxStaminaWidthInput = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.max_stamina_width"), String.valueOf(HUDConfig.MAX_STAMINA_WIDTH.get()), inputWidth);
        y += lineHeight;

        //Boss 条反转
        bossBarInvertButton = Button.m_253074_(
                Component.m_237115_(HUDConfig.BOSS_BAR_INVERT.get() ? "evvavo_hud.config.boss_bar_invert_true" : "evvavo_hud.config.boss_bar_invert_false"),
                b -> {
                    // Same flip-and-rebuild pattern as the other toggles.
                    HUDConfig.BOSS_BAR_INVERT.set(!HUDConfig.BOSS_BAR_INVERT.get());
                    m_7856_();
                }
        ).m_252987_(leftCenterX - 90, y, 120, 20).m_253136_();
        this.m_142416_(bossBarInvertButton);

        // y is not advanced after this field, because the buttons below are placed from f_96544_
        // instead.
        bossBarYOffset = addInput(rightCenterX, y, Component.m_237115_("evvavo_hud.config.boss_bar_y_offset"), String.valueOf(HUDConfig.BOSS_BAR_Y_OFFSET.get()), inputWidth);

        //按钮区域放到屏幕最下方居中
        int bottomY = this.f_96544_ - 25; // 屏幕下方留出 25 像素空间
        saveButton = Button.m_253074_(
                Component.m_237115_("evvavo_hud.config.save"),
                b -> {
                    // If any field fails to parse, nothing is written to the file. Fields parsed
                    // before the failure are already set in HUDConfig.
                    if (applyValues())
                        HUDConfig.CLIENT_CONFIG.save();
                }
        ).m_252987_(centerX - 120, bottomY, 60, 20).m_253136_();
        resetButton = Button.m_253074_(
                Component.m_237115_("evvavo_hud.config.reset"),
                b -> {
                    // Reset already saves, and the rebuild makes both buttons and fields show the
                    // defaults.
                    resetDefaults();
                    m_7856_();
                }
        ).m_252987_(centerX - 30, bottomY, 60, 20).m_253136_();
        backButton = Button.m_253074_(
                Component.m_237115_("evvavo_hud.config.cancel"),
                b -> {
                    // When f_96541_ is null, the click does nothing.
                    if (this.f_96541_ != null)
                        this.f_96541_.m_91152_(parent);
                }
        ).m_252987_(centerX + 60, bottomY, 60, 20).m_253136_();

        this.m_142416_(saveButton);
        this.m_142416_(resetButton);
        this.m_142416_(backButton);
    }

    /**
     * Centres an inputWidth-wide field on x and places its label 10 pixels to the field's left,
     * shifted left by f_96547_.m_92852_(label). Example: x = 200 and inputWidth = 60 put the field
     * at 140, and if m_92852_ returns 50, the label sits at 80. The label is drawn by a lambda
     * registered with m_169394_ at y + 6.
     */
    private EditBox addInput(int x, int y, Component label, String value, int inputWidth) {
        int editBoxX = x - inputWidth / 2;
        int labelX = x - inputWidth / 2 - 10 - this.f_96547_.m_92852_(label);
        this.m_169394_((guiGraphics, mouseX, mouseY, partialTick) -> guiGraphics.m_280430_(this.f_96547_, label, labelX, y + 6, 0xFFFFFF));

        EditBox box = new EditBox(this.f_96547_, editBoxX, y, inputWidth, 20, Component.m_237113_(""));
        // Starting text is the config value that m_7856_ passed in as a string.
        box.m_94144_(value);
        this.m_142416_(box);
        return box;
    }

    /**
     * Parses and sets the thirteen fields in a fixed order. Any exception in the block, such as a
     * NumberFormatException from empty text or "1.5" in an integer field, returns false at once.
     * Fields before the failure are then already set and later ones are unchanged. Only when all
     * thirteen succeed does it return true.
     */
    private boolean applyValues() {
        try {
            HUDConfig.BAR_SCALE.set(Double.parseDouble(barScaleInput.m_94155_()));
            HUDConfig.HOTBAR_SCALE.set(Double.parseDouble(hotbarScaleInput.m_94155_()));

            HUDConfig.BAR_OFFSET_X.set(Integer.parseInt(barOffsetXInput.m_94155_()));
            HUDConfig.BAR_OFFSET_Y.set(Integer.parseInt(barOffsetYInput.m_94155_()));

            HUDConfig.HOTBAR_OFFSET_X.set(Integer.parseInt(hotbarOffsetXInput.m_94155_()));
            HUDConfig.HOTBAR_OFFSET_Y.set(Integer.parseInt(hotbarOffsetYInput.m_94155_()));

            HUDConfig.PIX_PER_HEALTH.set(Integer.parseInt(pixPerHealthInput.m_94155_()));
            HUDConfig.MAX_HEALTH_WIDTH.set(Integer.parseInt(maxHealthWidthInput.m_94155_()));

            HUDConfig.PIX_PER_MANA.set(Integer.parseInt(pixPerManaInput.m_94155_()));
            HUDConfig.MAX_MANA_WIDTH.set(Integer.parseInt(maxManaWidthInput.m_94155_()));

            HUDConfig.PIX_PER_STAMINA.set(Integer.parseInt(pixPerStaminaInput.m_94155_()));
            HUDConfig.MAX_STAMINA_WIDTH.set(Integer.parseInt(maxStaminaWidthInput.m_94155_()));

            HUDConfig.BOSS_BAR_Y_OFFSET.set(Integer.parseInt(bossBarYOffset.m_94155_()));
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    private void resetDefaults() {
        // Covers every value the screen edits, including the four toggles, and saves at the end,
        // so a reset needs no save click.
        HUDConfig.HUD_ENABLED.set(HUDConfig.HUD_ENABLED.getDefault());
        HUDConfig.HUD_POSITION.set(HUDConfig.HUD_POSITION.getDefault());
        HUDConfig.SHOW_TEXT.set(HUDConfig.SHOW_TEXT.getDefault());
        HUDConfig.HOTBAR_AVOID.set(HUDConfig.HOTBAR_AVOID.getDefault());

        HUDConfig.BAR_SCALE.set(HUDConfig.BAR_SCALE.getDefault());
        HUDConfig.HOTBAR_SCALE.set(HUDConfig.HOTBAR_SCALE.getDefault());

        HUDConfig.BAR_OFFSET_X.set(HUDConfig.BAR_OFFSET_X.getDefault());
        HUDConfig.BAR_OFFSET_Y.set(HUDConfig.BAR_OFFSET_Y.getDefault());

        HUDConfig.HOTBAR_OFFSET_X.set(HUDConfig.HOTBAR_OFFSET_X.getDefault());
        HUDConfig.HOTBAR_OFFSET_Y.set(HUDConfig.HOTBAR_OFFSET_Y.getDefault());

        HUDConfig.PIX_PER_HEALTH.set(HUDConfig.PIX_PER_HEALTH.getDefault());
        HUDConfig.MAX_HEALTH_WIDTH.set(HUDConfig.MAX_HEALTH_WIDTH.getDefault());

        HUDConfig.PIX_PER_MANA.set(HUDConfig.PIX_PER_MANA.getDefault());
        HUDConfig.MAX_MANA_WIDTH.set(HUDConfig.MAX_MANA_WIDTH.getDefault());

        HUDConfig.PIX_PER_STAMINA.set(HUDConfig.PIX_PER_STAMINA.getDefault());
        HUDConfig.MAX_STAMINA_WIDTH.set(HUDConfig.MAX_STAMINA_WIDTH.getDefault());

        HUDConfig.BOSS_BAR_INVERT.set(HUDConfig.BOSS_BAR_INVERT.getDefault());
        HUDConfig.BOSS_BAR_Y_OFFSET.set(HUDConfig.BOSS_BAR_Y_OFFSET.getDefault());

        HUDConfig.CLIENT_CONFIG.save();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draws m_280273_ first, then the title centred at f_96543_ / 2 and y 15, then calls the
        // superclass render last, in that order.
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return super.m_7043_();
    }
}
