/*
 * Checks that each compat bar type replaces the food or exp fill only when its mod is among those
 * passed to start, and that the normal bar shows otherwise. Each test restarts the client with a
 * list of other mods and a fresh player, picks a FoodBarType or ExpBarType in HUDConfig, and
 * renders a frame. Fill widths are read from the scissor of HUD texture draws at a uv row: 116 for
 * food or stamina, 92 for mana and 97 for exp.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrex.parcool.common.attachment.Attachments;
import com.alrex.parcool.common.attachment.common.ReadonlyStamina;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.util.List;

import net.evvavo.shel_hud.client.hud.ExpBarType;
import net.evvavo.shel_hud.client.hud.FoodBarType;
import net.evvavo.shel_hud.config.HUDConfig;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** The compat bars: each shows only when its mod is loaded and its type is chosen, else the food or exp bar shows. */
class CompatBarTest extends StandIn {
    /**
     * Draws of this kind stand for Epic Fight's own stamina bar, which is expected whenever the
     * HUD's food bar is not showing Epic Fight stamina.
     */
    private static final String STAMINA_BAR = "fill";

    /**
     * Restarts in the same game folder and replaces the base class's player. The player has 20 of
     * 20 health and 10 food, so a food fill is 10 × 10 = 100 pixels.
     */
    private LocalPlayer start(String... otherMods) throws Exception {
        start(gameDir, otherMods);
        player = player(20, 20);
        player.getFoodData().setFoodLevel(10);
        return player;
    }

    @Test
    void epicFightStaminaFillsTheFoodBarAndHidesEpicFightsOwnBar() throws Exception {
        // The patch holds 5 of 15 stamina and is set before start, so it is already in place when
        // the client loads with Epic Fight.
        ClientEngine.getInstance().setPlayerPatch(new LocalPlayerPatch(5, 15));
        start("epicfight");
        // With the default food type, the row still shows food: 10 food at 10 pixels each gives
        // 100.
        assertEquals(100, clip(blits(frame(), 0, 116).get(0)));
        assertTrue(frame().stream().anyMatch(draw -> draw.kind().equals(STAMINA_BAR)));

        HUDConfig.FOOD_BAR_TYPE.set(FoodBarType.EPIC_FIGHT_STAMINA);
        List<Draw> draws = frame();
        // falling from the food it showed, faintly, to a third of 15 stamina at 10 pixels each
        List<Draw> stamina = blits(draws, 0, 116);
        assertEquals(0.5f, stamina.get(0).shaderColor()[3]);
        assertEquals(50, clip(stamina.get(1)));
        // Epic Fight's own bar goes only while its stamina fills the food bar. The steps below
        // bring it back by turning off the status bar or the whole HUD.
        assertTrue(draws.stream().noneMatch(draw -> draw.kind().equals(STAMINA_BAR)));

        HUDConfig.ENABLE_STATUS_BAR.set(false);
        assertTrue(frame().stream().anyMatch(draw -> draw.kind().equals(STAMINA_BAR)));
        HUDConfig.ENABLE_STATUS_BAR.set(true);
        HUDConfig.HUD_ENABLED.set(false);
        assertTrue(frame().stream().anyMatch(draw -> draw.kind().equals(STAMINA_BAR)));
    }

    @Test
    void parcoolStaminaFillsTheFoodBarOnlyWithParcoolLoaded() throws Exception {
        start("parcool").setData(Attachments.STAMINA, new ReadonlyStamina(500, 1000));
        HUDConfig.FOOD_BAR_TYPE.set(FoodBarType.PARCOOL);
        // 1000 stamina is 10 food's worth of pixels (100), half of it full
        assertEquals(50, clip(blits(frame(), 0, 116).get(0)));

        // Without ParCool loaded, choosing PARCOOL falls back to food, so the fill is the 100
        // pixels of 10 food.
        start().setData(Attachments.STAMINA, new ReadonlyStamina(500, 1000));
        HUDConfig.FOOD_BAR_TYPE.set(FoodBarType.PARCOOL);
        assertEquals(100, clip(blits(frame(), 0, 116).get(0)));
    }

    @Test
    void ironsSpellbooksManaFillsTheExpBarOnlyWithItLoaded() throws Exception {
        ClientMagicData.setMana(25);
        start("irons_spellbooks").setAttributeBaseValue(AttributeRegistry.MAX_MANA, 50);
        HUDConfig.EXP_BAR_TYPE.set(ExpBarType.IRON_SPELL_MANA);
        List<Draw> draws = frame();
        // 50 mana at 8 pixels each is past the 340 pixel limit; half of it full, in the mana row
        assertEquals(170, clip(blits(draws, 0, 92).get(0)));
        // The exp row draws nothing while mana takes its place.
        assertTrue(blits(draws, 0, 97).isEmpty());

        // Without Iron's Spellbooks loaded, the mana row is not drawn even though mana is chosen.
        start();
        HUDConfig.EXP_BAR_TYPE.set(ExpBarType.IRON_SPELL_MANA);
        assertTrue(blits(frame(), 0, 92).isEmpty());
    }
}
