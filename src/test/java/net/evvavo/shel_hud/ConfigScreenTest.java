/*
 * Drives the config screens as a player would: the mods list opens the main screen, and input
 * strings passed through Main.play click labels or points, type, press keys, drag, right-click and
 * scroll. After each step the tests check the saved TOML file in the test's game folder, the
 * widget labels, or the screen now open. The position and size tests also render frames to show
 * that saved values reach the drawn HUD.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.client.hud.renderer.MainHUDRenderer;
import net.evvavo.shel_hud.client.screen.CommonSettingScreen;
import net.evvavo.shel_hud.client.screen.CompatSettingScreen;
import net.evvavo.shel_hud.client.screen.HUDConfigScreen;
import net.evvavo.shel_hud.client.screen.PositionSettingScreen;
import net.evvavo.shel_hud.client.screen.SizeSettingScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The config screens, opened as the mods list opens them and driven by the start's input events. */
class ConfigScreenTest extends StandIn {
    private final Minecraft minecraft = Minecraft.getInstance();
    private final ModListScreen modList = new ModListScreen();

    /**
     * The mods list is made the current screen before the config screen opens, so Done has a
     * screen to return to, which the assertSame checks.
     */
    @BeforeEach
    void open() {
        minecraft.setScreen(modList);
        modList.openConfigScreen(container);
    }

    /**
     * Each input goes to whichever screen is current at that moment, so a click that opens a
     * screen sends the next input to the new one.
     */
    private void play(String... inputs) {
        for (String input : inputs) {
            Main.play(minecraft.screen, input);
        }
    }

    private String config() throws IOException {
        return Files.readString(gameDir.resolve("config/evvavo_hud_client.toml"));
    }

    /**
     * Casts every child to AbstractWidget, so a screen with any other kind of child would fail
     * here with a ClassCastException.
     */
    private List<String> labels() {
        return minecraft.screen.children().stream().map(child -> ((AbstractWidget) child).getMessage().getString()).toList();
    }

    @Test
    void mainScreenSavesTheHudSwitchOpensEachScreenAndDoneGoesBack() throws IOException {
        // A switch saves as soon as it is clicked; no Save or Done is needed before the file is
        // read.
        play("click:HUD: On");
        assertTrue(labels().contains("HUD: Off"));
        assertTrue(config().contains("hud_enabled = false"));
        // Map.of gives no fixed order, so each sub-screen is opened and closed on its own. Back
        // must lead to HUDConfigScreen every time for the order not to matter.
        Map.of("Common Settings", CommonSettingScreen.class, "Position Settings", PositionSettingScreen.class,
                "Size Settings", SizeSettingScreen.class, "Compat Settings", CompatSettingScreen.class).forEach((label, screen) -> {
            play("click:" + label);
            assertInstanceOf(screen, minecraft.screen);
            play("click:Back");
            assertInstanceOf(HUDConfigScreen.class, minecraft.screen);
        });
        play("click:Done");
        assertSame(modList, minecraft.screen);
    }

    @Test
    void commonSwitchesSaveTheirValueAndTheirLabelFollows() throws IOException {
        play("click:Common Settings");
        // All seven switches start true, so one click each writes false.
        Map<String, String> switches = Map.of("Name: Shown", "display_name", "Health Value: Shown", "display_health_value",
                "Status Bar: On", "enable_status_bar", "Status Info: On", "enable_status_info", "Air Bar: On", "enable_air_bar",
                "Mount Bar: On", "enable_mount_bar", "Boss Bars: Inverted", "boss_bar_invert");
        for (Map.Entry<String, String> toggle : switches.entrySet()) {
            play("click:" + toggle.getKey());
            assertTrue(config().contains(toggle.getValue() + " = false"), toggle.getValue());
        }
        // This assumes the seven toggles are the screen's first seven children, in this order.
        assertEquals(List.of("Name: Hidden", "Health Value: Hidden", "Status Bar: Off", "Status Info: Off", "Air Bar: Off",
                "Mount Bar: Off", "Boss Bars: Normal"), labels().subList(0, 7));
    }

    @Test
    void bossBarOffsetIsSavedBySaveAndByEnterButNotWhileIncomplete() throws IOException {
        // The click focuses the offset box, and two backspaces clear the default 40. Enter on the
        // empty box and Enter on a bare "-" both leave 40 in the file, because neither is a
        // complete number.
        play("click:Common Settings", "click:340,140", "key:backspace", "key:backspace", "key:enter", "type:-", "key:enter");
        assertTrue(config().contains("boss_bar_y_offset = 40"));
        // The box now reads "-5", and Save writes it.
        play("type:5", "click:Save");
        assertTrue(config().contains("boss_bar_y_offset = -5"));
        // Two backspaces clear "-5", and 7 is then saved by Enter alone.
        play("click:340,140", "key:backspace", "key:backspace", "type:7", "key:enter");
        assertTrue(config().contains("boss_bar_y_offset = 7"));
    }

    @Test
    void positionScreenDrawsTheElementsItselfAndShowsTheHoveredOnesScaleAndAnchor() {
        play("click:Position Settings");
        // The tick comes before the frame, and the mouse at 70,20 is where the hovered element's
        // scale and anchor text comes from.
        minecraft.tick();
        List<Draw> draws = minecraft.renderFrame(70, 20).draws();
        // the layer draws nothing; the screen draws every element, the air bar too though air is full
        assertEquals(1, blits(draws, 64, 0).size());
        assertEquals(1, blits(draws, 0, 164).size());
        assertTrue(texts(draws).containsAll(List.of("Scale: 1.00", "Anchor: Top Left")), texts(draws).toString());
    }

    @Test
    void positionScreenMovesAnchorsAndScalesElementsAndSavesOrResetsThem() throws IOException {
        // Dragging by 50,30 leaves the status bar rendering at 50,30.
        play("click:Position Settings", "drag:10,10,60,40");
        HUDElement statusBar = MainHUDRenderer.getInstance().getElements().get("StatusBar");
        assertEquals(List.of(50f, 30f), List.of(statusBar.getRenderX(), statusBar.getRenderY()));
        // the anchor moves to the top centre and the bar stays where it is on screen
        play("rightclick:70,50", "scroll:70,50,1");
        assertEquals(List.of(50f, 30f), List.of(statusBar.getRenderX(), statusBar.getRenderY()));
        play("click:Save");
        assertTrue(config().contains("bar_anchor = \"TOP_CENTER\"") && config().contains("bar_offsetX = -163")
                && config().contains("bar_offsetY = 30") && config().contains("bar_scale = 1.04999"), config());
        play("click:Reset");
        // The trailing newline is needed because "bar_scale = 1.0" alone would also match the
        // earlier "1.04999".
        assertTrue(config().contains("bar_anchor = \"TOP_LEFT\"") && config().contains("bar_offsetX = 0") && config().contains("bar_scale = 1.0\n"));
        play("click:Back");
        assertInstanceOf(HUDConfigScreen.class, minecraft.screen);
    }

    @Test
    void sizeScreenWritesItsValuesOnSaveAndOnEnterAndTheNextFrameUsesThem() throws IOException {
        // The box at 130,80 holds pixels per health. Four backspaces empty it and 5 is typed, and
        // Save writes every box, so the stamina width is written too.
        play("click:Size Settings", "click:130,80", "key:backspace", "key:backspace", "key:backspace", "key:backspace", "type:5", "click:Save");
        assertTrue(config().contains("pix_per_health = 5.0") && config().contains("max_stamina_width = 300"), config());
        // 20 health at 5 pixels each gives a 100 pixel fill.
        assertEquals(100, clip(blits(frame(), 0, 61).get(0)));
        // The box at 340,80 is the maximum health width. Set to 60 by Enter, it clips the 100
        // pixel fill to 60.
        play("click:340,80", "key:backspace", "key:backspace", "key:backspace", "type:60", "key:enter");
        assertTrue(config().contains("max_health_width = 60"));
        assertEquals(60, clip(blits(frame(), 0, 61).get(0)));
        // an emptied box is not saved, and the screen stays open
        play("key:backspace", "key:backspace", "key:enter");
        assertTrue(config().contains("max_health_width = 60"));
        assertInstanceOf(SizeSettingScreen.class, minecraft.screen);
    }

    @Test
    void compatButtonsCycleTheBarTypesAndSaveThem() throws IOException {
        // Exp cycles between two types and food through three, each click saving at once. Two food
        // clicks after one exp click bring both back to their first values.
        play("click:Compat Settings", "click:Exp Bar: Experience", "click:Food Bar: Food");
        assertEquals(List.of("Exp Bar: Iron's Spellbooks Mana", "Food Bar: Epic Fight Stamina"), labels().subList(0, 2));
        assertTrue(config().contains("exp_bar_type = \"IRON_SPELL_MANA\"") && config().contains("food_bar_type = \"EPIC_FIGHT_STAMINA\""));
        play("click:Exp Bar: Iron's Spellbooks Mana", "click:Food Bar: Epic Fight Stamina", "click:Food Bar: ParCool Stamina");
        assertEquals(List.of("Exp Bar: Experience", "Food Bar: Food"), labels().subList(0, 2));
        assertTrue(config().contains("exp_bar_type = \"EXP\"") && config().contains("food_bar_type = \"FOOD\""));
    }
}
