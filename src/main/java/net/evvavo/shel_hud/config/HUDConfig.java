/*
 * Declares the client-side settings as a NeoForge ModConfigSpec, with one static handle per entry.
 * All entries are built in a single static initializer under the "HUD Settings" section and then
 * fixed into CLIENT_CONFIG. Callers read an entry with get(), and SizeSettingScreen writes with
 * set() followed by CLIENT_CONFIG.save(). The nested enums give each style or position choice a
 * translatable display name, and HUDPosition also reports which screen edges it touches.
 */
package net.evvavo.shel_hud.config;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.evvavo.shel_hud.client.hud.Anchor;
import net.evvavo.shel_hud.client.hud.ExpBarType;
import net.evvavo.shel_hud.client.hud.FoodBarType;

public class HUDConfig {
    /**
     * Assigned last, after every entry is defined, because build() fixes the spec from the entries
     * added to the builder up to that point.
     */
    public static final ModConfigSpec CLIENT_CONFIG;

    public static final ModConfigSpec.BooleanValue HUD_ENABLED;
    public static final ModConfigSpec.BooleanValue ENABLE_STATUS_BAR;
    public static final ModConfigSpec.BooleanValue ENABLE_STATUS_INFO;
    public static final ModConfigSpec.BooleanValue ENABLE_AIR_BAR;
    public static final ModConfigSpec.BooleanValue ENABLE_MOUNT_BAR;

    public static final ModConfigSpec.BooleanValue DISPLAY_NAME;
    public static final ModConfigSpec.BooleanValue DISPLAY_HEALTH_VALUE;

    public static final ModConfigSpec.BooleanValue BOSS_BAR_INVERT;
    public static final ModConfigSpec.IntValue BOSS_BAR_Y_OFFSET;

    /**
     * The bar, info, air and mount groups each have an anchor, a scale and X and Y offsets; the
     * hotbar further down has a scale and offsets but no anchor.
     */
    public static final ModConfigSpec.EnumValue<Anchor> BAR_ANCHOR;
    public static final ModConfigSpec.DoubleValue BAR_SCALE;
    public static final ModConfigSpec.IntValue BAR_OFFSET_X;
    public static final ModConfigSpec.IntValue BAR_OFFSET_Y;

    public static final ModConfigSpec.EnumValue<Anchor> INFO_ANCHOR;
    public static final ModConfigSpec.DoubleValue INFO_SCALE;
    public static final ModConfigSpec.IntValue INFO_OFFSET_X;
    public static final ModConfigSpec.IntValue INFO_OFFSET_Y;

    public static final ModConfigSpec.EnumValue<Anchor> AIR_ANCHOR;
    public static final ModConfigSpec.DoubleValue AIR_SCALE;
    public static final ModConfigSpec.IntValue AIR_OFFSET_X;
    public static final ModConfigSpec.IntValue AIR_OFFSET_Y;

    public static final ModConfigSpec.EnumValue<Anchor> MOUNT_ANCHOR;
    public static final ModConfigSpec.DoubleValue MOUNT_SCALE;
    public static final ModConfigSpec.IntValue MOUNT_OFFSET_X;
    public static final ModConfigSpec.IntValue MOUNT_OFFSET_Y;

    public static final ModConfigSpec.EnumValue<ExpBarType> EXP_BAR_TYPE;
    public static final ModConfigSpec.EnumValue<FoodBarType> FOOD_BAR_TYPE;

    public static final ModConfigSpec.DoubleValue PIX_PER_HEALTH;
    public static final ModConfigSpec.IntValue MAX_HEALTH_WIDTH;

    public static final ModConfigSpec.DoubleValue PIX_PER_EXP;
    public static final ModConfigSpec.IntValue MAX_MANA_WIDTH;

    public static final ModConfigSpec.DoubleValue PIX_PER_STAMINA;
    public static final ModConfigSpec.IntValue MAX_STAMINA_WIDTH;

    /**
     * Entries from here on use the enums nested at the end of this class.
     */
    public static final ModConfigSpec.EnumValue<StatusBarType> STATUS_BAR_TYPE;
    public static final ModConfigSpec.BooleanValue ENABLE_HOTBAR;
    public static final ModConfigSpec.EnumValue<ShowText> SHOW_TEXT;
    public static final ModConfigSpec.EnumValue<HUDPosition> HUD_POSITION;
    public static final ModConfigSpec.BooleanValue HOTBAR_AVOID;
    public static final ModConfigSpec.DoubleValue HOTBAR_SCALE;
    public static final ModConfigSpec.IntValue HOTBAR_OFFSET_X;
    public static final ModConfigSpec.IntValue HOTBAR_OFFSET_Y;

    static {
        // Every final handle must be assigned exactly once in this block, and the spec can only be
        // built after all of them exist, so new entries belong between push and pop.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // push opens the section that each entry below is stored under until pop.
        builder.push("HUD Settings");

        HUD_ENABLED = builder
                .comment("是否启用HUD")
                .define("hud_enabled", true);

        ENABLE_STATUS_BAR = builder
                .comment("显示状态条")
                .define("enable_status_bar", true);

        ENABLE_STATUS_INFO = builder
                .comment("显示额外状态信息（护甲值，饱食度、经验值）")
                .define("enable_status_info", true);

        ENABLE_MOUNT_BAR = builder
                .comment("显示骑乘实体血量信息")
                .define("enable_mount_bar", true);

        ENABLE_AIR_BAR = builder
                .comment("显示氧气条")
                .define("enable_air_bar", true);

        DISPLAY_NAME = builder
                .comment("显示玩家名称")
                .define("display_name", true);

        DISPLAY_HEALTH_VALUE = builder
                .comment("显示血量数字")
                .define("display_health_value", true);

        BAR_ANCHOR = builder
                .comment("BAR 对齐位置")
                .defineEnum("bar_anchor", Anchor.TOP_LEFT);

        BAR_SCALE = builder
                .comment("BAR 缩放")
                .defineInRange("bar_scale", 1.0, 0.0, 10.0);

        BAR_OFFSET_X = builder
                .comment("BAR X偏移位置")
                .defineInRange("bar_offsetX", 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        BAR_OFFSET_Y = builder
                .comment("BAR Y偏移位置")
                .defineInRange("bar_offsetY", 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        INFO_ANCHOR = builder
                .comment("玩家信息 对齐位置")
                .defineEnum("info_anchor", Anchor.TOP_LEFT);

        INFO_SCALE = builder
                .comment("玩家信息 缩放")
                .defineInRange("info_scale", 1.0, 0.0, 10.0);

        INFO_OFFSET_X = builder
                .comment("玩家信息 X偏移")
                .defineInRange("info_offsetX", 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        INFO_OFFSET_Y = builder
                .comment("玩家信息 Y偏移")
                .defineInRange("info_offsetY", 54, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        AIR_ANCHOR = builder
                .comment("氧气条 对齐位置")
                .defineEnum("air_anchor", Anchor.BOTTOM_CENTER);

        AIR_SCALE = builder
                .comment("氧气条 缩放")
                .defineInRange("air_scale", 1.0, 0.0, 10.0);

        AIR_OFFSET_X = builder
                .comment("氧气条 X偏移位置")
                .defineInRange("air_offsetX", -61, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        AIR_OFFSET_Y = builder
                .comment("氧气条 Y偏移位置")
                .defineInRange("air_offsetY", -36, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        MOUNT_ANCHOR = builder
                .comment("骑乘生物血量 对齐位置")
                .defineEnum("mount_anchor", Anchor.TOP_LEFT);

        MOUNT_SCALE = builder
                .comment("骑乘生物血量 缩放")
                .defineInRange("mount_scale", 1.0, 0.0, 10.0);

        MOUNT_OFFSET_X = builder
                .comment("骑乘生物血量 X偏移位置")
                .defineInRange("mount_offsetX", 2, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        MOUNT_OFFSET_Y = builder
                .comment("骑乘生物血量 Y偏移位置")
                .defineInRange("mount_offsetY", 100, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        EXP_BAR_TYPE = builder
                .comment("经验条兼容替换类型")
                .defineEnum("exp_bar_type", ExpBarType.EXP);

        FOOD_BAR_TYPE = builder
                .comment("饱食度条兼容替换类型")
                .defineEnum("food_bar_type", FoodBarType.FOOD);

        PIX_PER_HEALTH = builder
                .comment("每点生命值所占的像素宽度")
                .defineInRange("pix_per_health", 10.0, 0.1, Integer.MAX_VALUE);

        MAX_HEALTH_WIDTH = builder
                .comment("生命值条的最大宽度")
                .defineInRange("max_health_width", 380, 24, Integer.MAX_VALUE);

        PIX_PER_EXP = builder
                .comment("每点经验值所占的像素宽度")
                .defineInRange("pix_per_mana", 8.0, 0.1, Integer.MAX_VALUE);

        MAX_MANA_WIDTH = builder
                .comment("魔力值条的最大宽度")
                .defineInRange("max_mana_width", 340, 20, Integer.MAX_VALUE);

        PIX_PER_STAMINA = builder
                .comment("每点耐力值所占的像素宽度")
                .defineInRange("pix_per_stamina", 10.0, 0.1, Integer.MAX_VALUE);

        MAX_STAMINA_WIDTH = builder
                .comment("耐力值条的最大宽度")
                .defineInRange("max_stamina_width", 300, 20, Integer.MAX_VALUE);

        BOSS_BAR_INVERT = builder
                .comment("反转BOSS血条的垂直位置")
                .define("boss_bar_invert", true);

        BOSS_BAR_Y_OFFSET = builder
                .comment("BOSS 血条的垂直偏移量")
                .defineInRange("boss_bar_y_offset", 40, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        STATUS_BAR_TYPE = builder
                .comment("状态条样式")
                .defineEnum("status_bar_type", StatusBarType.SOUL_LIKE);

        ENABLE_HOTBAR = builder
                .comment("显示快捷栏")
                .define("enable_hotbar", true);

        SHOW_TEXT = builder
                .comment("文字显示")
                .defineEnum("show_text", ShowText.NAME_AND_VALUE);

        HUD_POSITION = builder
                .comment("HUD 显示位置")
                .defineEnum("position", HUDPosition.TOP_LEFT);

        HOTBAR_AVOID = builder
                .comment("快捷栏是否会避让状态条（只在位置为top时生效）")
                .define("hotbar_avoid", true);

        HOTBAR_SCALE = builder
                .comment("HOTBAR 尺寸")
                .defineInRange("hotbar_scale", 1.0, 0.0, 10.0);

        HOTBAR_OFFSET_X = builder
                .comment("HOTBAR X偏移位置")
                .defineInRange("hotbar_offsetX", 30, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        HOTBAR_OFFSET_Y = builder
                .comment("HOTBAR Y偏移位置")
                .defineInRange("hotbar_offsetY", 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

        builder.pop();
        // build() fixes the entries defined above into the spec that SizeSettingScreen later saves
        // through CLIENT_CONFIG.
        CLIENT_CONFIG = builder.build();
    }

    /**
     * Two status bar styles, with SOUL_LIKE as the config default; each constant carries the
     * translatable name shown for it.
     */
    public enum StatusBarType {
        SOUL_LIKE(Component.translatable("evvavo_hud.config.status_bar_type.soul_like")),
        SIMPLE(Component.translatable("evvavo_hud.config.status_bar_type.simple"));

        /**
         * Each component is created once per constant when the enum loads and is returned by every
         * getName call.
         */
        private final Component name;
        StatusBarType(Component name){
            this.name = name;
        }

        public Component getName(){
            return name;
        }
    }

    /**
     * Text modes from none up to name plus value; the translation keys use the
     * evvavo_hud.config.position prefix shared with HUDPosition.
     */
    public enum ShowText {
        NONE(Component.translatable("evvavo_hud.config.position.none")),
        NAME(Component.translatable("evvavo_hud.config.position.name")),
        VALUE(Component.translatable("evvavo_hud.config.position.value")),
        NAME_AND_VALUE(Component.translatable("evvavo_hud.config.position.name_and_value"));

        private final Component name;
        ShowText(Component name){
            this.name = name;
        }

        public Component getName(){
            return name;
        }
    }

    /**
     * Four screen corners; the two helpers below sort them by edge, so callers can test a side
     * without listing corners.
     */
    public enum HUDPosition {
        TOP_LEFT(Component.translatable("evvavo_hud.config.position.top_left")),
        TOP_RIGHT(Component.translatable("evvavo_hud.config.position.top_right")),
        BOTTOM_LEFT(Component.translatable("evvavo_hud.config.position.bottom_left")),
        BOTTOM_RIGHT(Component.translatable("evvavo_hud.config.position.bottom_right"));

        private final Component name;
        HUDPosition(Component name){
            this.name = name;
        }

        public Component getName(){
            return name;
        }

        // 是否靠右对齐
        public boolean isRightAligned() {
            // True for TOP_RIGHT and BOTTOM_RIGHT, so TOP_LEFT gives false.
            return this == TOP_RIGHT || this == BOTTOM_RIGHT;
        }

        // 是否在屏幕底部
        public boolean isBottom() {
            // Together with isRightAligned this identifies one corner: BOTTOM_LEFT is bottom and
            // not right, while TOP_RIGHT is right and not bottom.
            return this == BOTTOM_LEFT || this == BOTTOM_RIGHT;
        }
    }
}
