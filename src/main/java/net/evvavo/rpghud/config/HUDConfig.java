/*
 * Builds one Forge client config spec in a static initializer and exposes each option as a public
 * static handle. All options sit under a single "HUD Settings" section. Every handle and
 * CLIENT_CONFIG are assigned together when the class first loads, so CLIENT_CONFIG is complete
 * once any field is read. Two nested enums supply the allowed values for the text mode and
 * screen-corner options. HUDPosition works out its horizontal and vertical side from which of its
 * four constants it is.
 */
package net.evvavo.rpghud.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class HUDConfig {

    /**
     * Built last from the same builder, after every option below has been defined on it, so it
     * holds all of them.
     */
    public static final ForgeConfigSpec CLIENT_CONFIG;

    public static final ForgeConfigSpec.BooleanValue HUD_ENABLED;
    public static final ForgeConfigSpec.EnumValue<HUDPosition> HUD_POSITION;
    public static final ForgeConfigSpec.EnumValue<ShowText> SHOW_TEXT;
    public static final ForgeConfigSpec.DoubleValue BAR_SCALE;
    public static final ForgeConfigSpec.IntValue BAR_OFFSET_X;
    public static final ForgeConfigSpec.IntValue BAR_OFFSET_Y;
    public static final ForgeConfigSpec.DoubleValue HOTBAR_SCALE;
    public static final ForgeConfigSpec.IntValue HOTBAR_OFFSET_X;
    public static final ForgeConfigSpec.IntValue HOTBAR_OFFSET_Y;
    public static final ForgeConfigSpec.BooleanValue HOTBAR_AVOID;
    public static final ForgeConfigSpec.IntValue PIX_PER_HEALTH;
    public static final ForgeConfigSpec.IntValue MAX_HEALTH_WIDTH;
    public static final ForgeConfigSpec.IntValue PIX_PER_MANA;
    public static final ForgeConfigSpec.IntValue MAX_MANA_WIDTH;
    public static final ForgeConfigSpec.IntValue PIX_PER_STAMINA;
    public static final ForgeConfigSpec.IntValue MAX_STAMINA_WIDTH;

    public static final ForgeConfigSpec.BooleanValue BOSS_BAR_INVERT;
    public static final ForgeConfigSpec.IntValue BOSS_BAR_Y_OFFSET;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // HUD Settings
        builder.push("HUD Settings");
        // Each define call from here to the pop runs while the "HUD Settings" section is pushed,
        // so its key is stored inside that section rather than at the top level.
        HUD_ENABLED = builder
                .comment("是否启用HUD")
                .define("hud_enabled", true);
        HUD_POSITION = builder
                .comment("HUD 显示位置")
                .defineEnum("position", HUDPosition.TOP_LEFT);
        SHOW_TEXT = builder
                .comment("文字显示")
                .defineEnum("show_text", ShowText.NAME_AND_VALUE);
        // Accepts 0.0 up to 10; the int literal 10 widens to a double bound, and the default is
        // 1.0.
        BAR_SCALE = builder
                .comment("BAR 尺寸")
                .defineInRange("bar_scale", 1.0, 0.0, 10);
        // Offsets may take any int except Integer.MIN_VALUE, since the lower bound is MIN_VALUE +
        // 1; the same bounds repeat for every offset option.
        BAR_OFFSET_X = builder
                .comment("BAR X偏移位置")
                .defineInRange("bar_offsetX", 5, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);
        BAR_OFFSET_Y = builder
                .comment("BAR Y偏移位置")
                .defineInRange("bar_offsetY", 18, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);
        HOTBAR_SCALE = builder
                .comment("HOTBAR 尺寸")
                .defineInRange("hotbar_scale", 1.0, 0.0, 10);
        HOTBAR_OFFSET_X = builder
                .comment("HOTBAR X偏移位置")
                .defineInRange("hotbar_offsetX", 30, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);
        HOTBAR_OFFSET_Y = builder
                .comment("HOTBAR Y偏移位置")
                .defineInRange("hotbar_offsetY", 0, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);
        HOTBAR_AVOID = builder
                .comment("快捷栏是否会避让状态条（只在位置为top时生效）")
                .define("hotbar_avoid", true);
        // Each per-point width must be at least 1 pixel, while each matching maximum-width option
        // below must be at least 6.
        PIX_PER_HEALTH = builder
                .comment("每点生命值所占的像素宽度")
                .defineInRange("pix_per_health", 6, 1, Integer.MAX_VALUE);
        MAX_HEALTH_WIDTH = builder
                .comment("生命值条的最大宽度")
                .defineInRange("max_health_width", 420, 6, Integer.MAX_VALUE);
        PIX_PER_MANA = builder
                .comment("每点魔力值所占的像素宽度")
                .defineInRange("pix_per_mana", 1, 1, Integer.MAX_VALUE);
        MAX_MANA_WIDTH = builder
                .comment("魔力值条的最大宽度")
                .defineInRange("max_mana_width", 380, 6, Integer.MAX_VALUE);
        PIX_PER_STAMINA = builder
                .comment("每点耐力值所占的像素宽度")
                .defineInRange("pix_per_stamina", 10, 1, Integer.MAX_VALUE);
        MAX_STAMINA_WIDTH = builder
                .comment("耐力值条的最大宽度")
                .defineInRange("max_stamina_width", 340, 6, Integer.MAX_VALUE);
        BOSS_BAR_INVERT = builder
                .comment("反转BOSS血条的垂直位置")
                .define("boss_bar_invert", true);
        // Default 50, with the same bounds as the bar and hotbar offsets.
        BOSS_BAR_Y_OFFSET = builder
                .comment("BOSS 血条的垂直偏移量")
                .defineInRange("boss_bar_y_offset", 50, Integer.MIN_VALUE + 1, Integer.MAX_VALUE);

        // Closes the section opened before HUD_ENABLED; it must come before build so the push and
        // pop stay balanced.
        builder.pop();

        CLIENT_CONFIG = builder.build();
    }

    /**
     * Four text modes; the show_text option defaults to NAME_AND_VALUE.
     */
    public enum ShowText {
        NONE, NAME, VALUE, NAME_AND_VALUE
    }

    // HUD位置枚举
    public enum HUDPosition {
        TOP_LEFT,  // 左上
        TOP_RIGHT, // 右上
        BOTTOM_LEFT, // 左下
        BOTTOM_RIGHT; // 右下


        // 是否靠右对齐
        public boolean isRightAligned() {
            // True only for TOP_RIGHT and BOTTOM_RIGHT; both left-hand constants return false.
            return this == TOP_RIGHT || this == BOTTOM_RIGHT;
        }

        // 是否在屏幕底部
        public boolean isBottom() {
            // True only for BOTTOM_LEFT and BOTTOM_RIGHT; both TOP constants return false.
            return this == BOTTOM_LEFT || this == BOTTOM_RIGHT;
        }
    }
}
