package net.minecraft.client.main;

import com.alrex.parcool.common.attachment.Attachments;
import com.alrex.parcool.common.attachment.common.ReadonlyStamina;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.lwjgl.glfw.GLFW;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/**
 * Stand-in (stubs/) for the Minecraft client's start. It boots the mods as NeoForge does, sets the player's state,
 * the compat mods and the boss bars from its arguments, runs client ticks and frames and prints what the last frame
 * drew and which vanilla layers were hidden. With --config-screen it opens the mod's config screen through its
 * registered IConfigScreenFactory, from a mods list screen, and plays the --input events, printing each screen's widgets.
 * At the end it prints the config files. See the README for the arguments.
 */
public class Main {
    private static final Map<String, List<String>> OPTIONS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            boolean flag = i + 1 == args.length || args[i + 1].startsWith("--");
            // An argument followed by nothing or by another --option is stored as "true";
            // otherwise it takes the next argument as its value. Repeats collect every value, and
            // option() reads the last. Minecraft's own Main instead parses a fixed set of options
            // with joptsimple.
            OPTIONS.computeIfAbsent(args[i], key -> new ArrayList<>()).add(flag ? "true" : args[++i]);
        }
        Path gameDir = Path.of(option("--game-dir", "run"));
        List<String> otherMods = OPTIONS.containsKey("--mods") ? List.of(option("--mods", "").split(",")) : List.of();
        Map<String, ModContainer> mods = ModLoader.load(gameDir, otherMods);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setPlayer(player());
        ClientMagicData.setMana((int) number("--mana", 0));
        ClientEngine.getInstance().setPlayerPatch(new LocalPlayerPatch(number("--stamina", 15), number("--max-stamina", 15)));
        for (String boss : OPTIONS.getOrDefault("--boss", List.of())) {
            String[] parts = boss.split(":");
            minecraft.gui.getBossOverlay().add(new LerpingBossEvent(UUID.randomUUID(), Component.literal(parts[0]), Float.parseFloat(parts[1])));
        }

        GuiGraphics frame = run(minecraft);
        if (OPTIONS.containsKey("--then-health")) {
            minecraft.player.setHealth(number("--then-health", 0));
            frame = run(minecraft);
        }
        if (OPTIONS.containsKey("--config-screen")) {
            ModListScreen modList = new ModListScreen();
            minecraft.setScreen(modList);
            modList.openConfigScreen(mods.get("evvavo_hud"));
            printScreen(minecraft.screen);
            // Minecraft's Main has no such step: here the config screen is opened from the mods
            // list with no game loop running, and each input goes straight to the open screen's
            // handlers.
            for (String input : OPTIONS.getOrDefault("--input", List.of())) {
                System.out.println("> " + input);
                play(minecraft.screen, input);
                printScreen(minecraft.screen);
            }
            frame = minecraft.renderFrame(0, 0);
        }

        System.out.println("== the last frame drew " + frame.draws().size() + " things:");
        frame.draws().forEach(System.out::println);
        System.out.println("== vanilla layers hidden: " + minecraft.gui.hiddenLayers);
        for (ModContainer container : mods.values()) {
            for (ModConfig config : container.getConfigs()) {
                System.out.println("== config/" + config.fileName() + ":");
                System.out.print(Files.readString(gameDir.resolve("config").resolve(config.fileName())));
            }
        }
    }

    private static String option(String name, String orElse) {
        List<String> values = OPTIONS.get(name);
        return values == null ? orElse : values.get(values.size() - 1);
    }

    private static float number(String name, float orElse) {
        return Float.parseFloat(option(name, String.valueOf(orElse)));
    }

    private static LocalPlayer player() {
        LocalPlayer player = new LocalPlayer(Component.literal(option("--name", "Player")), number("--health", 20), number("--max-health", 20));
        player.setAbsorptionAmount(number("--absorption", 0));
        player.getFoodData().setFoodLevel((int) number("--food", 20));
        player.getFoodData().setSaturation(number("--saturation", 5));
        player.setExperienceValues(number("--xp-progress", 0), (int) number("--xp-total", 0), (int) number("--xp-level", 0));
        player.setAirSupply((int) number("--air", 300));
        player.setArmorValue((int) number("--armor", 0));
        player.setAttributeBaseValue(Attributes.ARMOR_TOUGHNESS, number("--toughness", 0));
        player.setAttributeBaseValue(AttributeRegistry.MAX_MANA, number("--max-mana", 100));
        player.setTicksFrozen(OPTIONS.containsKey("--frozen") ? 140 : 0);
        player.setGameMode(OPTIONS.containsKey("--creative"), OPTIONS.containsKey("--spectator"));
        String[] stamina = option("--parcool-stamina", "2000:2000").split(":");
        player.setData(Attachments.STAMINA, new ReadonlyStamina(Integer.parseInt(stamina[0]), Integer.parseInt(stamina[1])));
        for (String effect : OPTIONS.getOrDefault("--effect", List.of())) {
            String[] parts = effect.split(":");
            Holder<MobEffect> holder = switch (parts[0]) {
                case "poison" -> MobEffects.POISON;
                case "wither" -> MobEffects.WITHER;
                default -> Holder.direct(new MobEffect(parts.length > 2 ? MobEffectCategory.valueOf(parts[2].toUpperCase()) : MobEffectCategory.BENEFICIAL, parts[0]));
            };
            player.addEffect(new MobEffectInstance(holder, Integer.parseInt(parts[1])));
        }
        if (OPTIONS.containsKey("--hand")) {
            String[] parts = option("--hand", "").split(":");
            FoodProperties food = parts.length > 1 ? new FoodProperties(Integer.parseInt(parts[1]), 0.6f) : null;
            player.getInventory().setItem(0, new ItemStack(new Item(parts[0], food), 1));
        }
        if (OPTIONS.containsKey("--mount")) {
            String[] parts = option("--mount", "").split(":");
            player.startRiding(new LivingEntity(Component.literal(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2])));
        }
        return player;
    }

    private static GuiGraphics run(Minecraft minecraft) throws InterruptedException {
        GuiGraphics frame = null;
        // Runs --ticks ticks, three by default, each followed by one frame and a 50 ms sleep, and
        // returns the last frame. The real client ticks on its own 20-per-second timer and renders
        // frames apart from it, so a frame can follow zero or several ticks.
        for (int i = 0; i < number("--ticks", 3); i++) {
            minecraft.tick();
            frame = minecraft.renderFrame(0, 0);
            Thread.sleep(50);
        }
        return frame;
    }

    /** Plays one input event: click:LABEL or click:X,Y, rightclick:X,Y, type:TEXT, key:enter|escape|backspace, drag:X1,Y1,X2,Y2, scroll:X,Y,AMOUNT. */
    public static void play(Screen screen, String input) {
        String kind = input.substring(0, input.indexOf(':'));
        String value = input.substring(input.indexOf(':') + 1);
        double[] at = value.matches("-?[\\d.]+(,-?[\\d.]+)*") ? java.util.Arrays.stream(value.split(",")).mapToDouble(Double::parseDouble).toArray() : null;
        switch (kind) {
            case "click", "rightclick" -> {
                if (at == null) {
                    AbstractWidget widget = screen.children().stream().filter(child -> child instanceof AbstractWidget w
                            && w.getMessage().getString().equals(value)).map(AbstractWidget.class::cast).findFirst().orElseThrow();
                    at = new double[]{widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0};
                }
                int button = kind.equals("click") ? 0 : 1;
                screen.mouseClicked(at[0], at[1], button);
                screen.mouseReleased(at[0], at[1], button);
            }
            case "type" -> value.chars().forEach(c -> screen.charTyped((char) c, 0));
            case "key" -> screen.keyPressed(switch (value) {
                case "enter" -> GLFW.GLFW_KEY_ENTER;
                case "escape" -> GLFW.GLFW_KEY_ESCAPE;
                default -> GLFW.GLFW_KEY_BACKSPACE;
            }, 0, 0);
            case "drag" -> {
                screen.mouseClicked(at[0], at[1], 0);
                screen.mouseDragged(at[2], at[3], 0, at[2] - at[0], at[3] - at[1]);
                screen.mouseReleased(at[2], at[3], 0);
            }
            case "scroll" -> screen.mouseScrolled(at[0], at[1], 0, at[2]);
            default -> throw new IllegalArgumentException("unknown input " + input);
        }
    }

    private static void printScreen(Screen screen) {
        if (screen == null) {
            System.out.println("== no screen open");
            return;
        }
        System.out.println("== screen \"" + screen.getTitle().getString() + "\" (" + screen.getClass().getSimpleName() + "):");
        for (GuiEventListener child : screen.children()) {
            if (child instanceof AbstractWidget widget) {
                String text = widget instanceof EditBox box ? "box \"" + box.getValue() + "\"" : "button \"" + widget.getMessage().getString() + "\"";
                System.out.println("  " + text + " at " + widget.getX() + "," + widget.getY() + " size " + widget.getWidth() + "x"
                        + widget.getHeight() + (widget.isFocused() ? " focused" : ""));
            }
        }
    }
}
