/*
 * Checks three HUD elements from their draws: the status info text and its food colour, the air
 * bar appearing only below full air, and the mount bar appearing only for living mounts. Each test
 * changes the base player's state and then renders one frame.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** PlayerStatusInfo, WaterBreathBar and MountHealthBar. */
class ElementsTest extends StandIn {
    /**
     * Throws NoSuchElementException when no draw has this text, which fails the test.
     */
    private static Draw text(List<Draw> draws, String text) {
        return draws.stream().filter(draw -> draw.what().equals(text)).findFirst().orElseThrow();
    }

    @Test
    void statusInfoShowsExpArmourAndFoodColouredByHowFullItIs() {
        player.setArmorValue(12);
        player.setAttributeBaseValue(Attributes.ARMOR_TOUGHNESS, 3);
        player.getFoodData().setFoodLevel(6);
        player.getFoodData().setSaturation(2.4f);
        List<Draw> draws = frame();
        // No experience shows as 0.0%, and armour is shown over toughness.
        assertTrue(texts(draws).containsAll(List.of("0.0%", "12/3")), texts(draws).toString());
        // at 6 of 20 food: red to yellow below half
        assertEquals(0xFF9900, text(draws, "6/2").color());

        player.setArmorValue(0);
        player.setAttributeBaseValue(Attributes.ARMOR_TOUGHNESS, 0);
        player.getFoodData().setFoodLevel(15);
        player.getFoodData().setSaturation(0);
        draws = frame();
        // With no armour, the armour icon is not drawn at all.
        assertTrue(draws.stream().noneMatch(draw -> draw.what().equals("minecraft:hud/armor_full")));
        // at 15 of 20 food: yellow to white above half
        assertEquals(0xFFFF7F, text(draws, "15").color());
    }

    @Test
    void airBarShowsOnlyWhileAirIsShort() {
        // At full air the bar is absent. At 150 air, its fill at uv (1,157) is 60 pixels wide.
        assertTrue(blits(frame(), 0, 164).isEmpty());
        player.setAirSupply(150);
        List<Draw> draws = frame();
        assertEquals(1, blits(draws, 0, 164).size());
        assertEquals(60, blits(draws, 1, 157).get(0).width());
    }

    @Test
    void mountBarShowsOnlyWhileRidingALivingEntity() {
        assertTrue(blits(frame(), 0, 149).isEmpty());
        // A boat is not a LivingEntity, so riding it draws no bar and no name.
        player.startRiding(new Entity(Component.literal("Boat")));
        assertTrue(blits(frame(), 0, 149).isEmpty());
        player.startRiding(new LivingEntity(Component.literal("Horse"), 15, 30));
        List<Draw> draws = frame();
        assertEquals(1, blits(draws, 0, 149).size());
        // 15 of 30 health fills 50 pixels.
        assertEquals(50, blits(draws, 1, 145).get(0).width());
        assertTrue(texts(draws).containsAll(List.of("Horse", "[15/30]")));
        assertFalse(texts(draws).contains("Boat"));
    }
}
