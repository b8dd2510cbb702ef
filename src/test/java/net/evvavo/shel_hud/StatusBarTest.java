/*
 * Checks the health fill and its trail, preview and tints, the food preview, exp wrapping, name
 * colour, and the effect list with times. Each is read from one or two frames after changing the
 * base player. Rows by uv are 61 for health, 68 for the trail, 75 for health plus absorption, 116
 * for food and 97 for exp.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** PlayerStatusBar, drawn by the HUD layer; 20 health at 10 pixels each makes a 200 pixel bar. */
class StatusBarTest extends StandIn {
    @Test
    void statusBarDrawsHealthAndAbsorptionAtTheirWidthsWithNameAndHealthText() {
        player.setHealth(8);
        player.setAbsorptionAmount(4);
        List<Draw> draws = frame();
        // 8 of 24 fills 67 pixels, 8 + 4 of 24 fills 100
        assertEquals(67, clip(blits(draws, 0, 61).get(0)));
        assertEquals(100, clip(blits(draws, 0, 75).get(0)));
        assertTrue(texts(draws).containsAll(List.of("Steve", "HP [8.0/20.0]")), texts(draws).toString());
    }

    @Test
    void aHitLeavesTheLostHealthAsATrail() {
        // The first frame records full health, so the next frame sees a drop.
        frame();
        player.setHealth(12);
        List<Draw> hit = frame();
        // The trail stays at the old 20 health (200 pixels) while the fill drops to 12 (120).
        assertEquals(200, clip(blits(hit, 0, 68).get(0)));
        assertEquals(120, clip(blits(hit, 0, 61).get(0)));
    }

    @Test
    void healingShowsTheNewHealthFaintlyAheadOfTheFill() {
        player.setHealth(4);
        frame();
        player.setHealth(16);
        List<Draw> heal = blits(frame(), 0, 61);
        // The first draw is the faint preview at the new 16 health. The second is the fill, still
        // rising from 4 behind it.
        assertEquals(160, clip(heal.get(0)));
        assertEquals(0.25f, heal.get(0).shaderColor()[3]);
        assertTrue(clip(heal.get(1)) < 160, heal.toString());
    }

    @Test
    void poisonThenWitherThenFrostTintTheHealthFill() {
        assertArrayEquals(new float[]{1f, 1f, 1f, 1f}, blits(frame(), 0, 61).get(0).shaderColor());
        player.setTicksFrozen(140);
        // Each later effect takes over the tint while the earlier one stays: frost gives cyan,
        // wither overrides frost, and poison overrides both.
        assertArrayEquals(new float[]{0f, 1f, 1f, 1f}, blits(frame(), 0, 75).get(0).shaderColor());
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 100));
        assertArrayEquals(new float[]{0.43f, 0.35f, 0.23f, 1f}, blits(frame(), 0, 75).get(0).shaderColor());
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 100));
        assertArrayEquals(new float[]{0.35f, 0.15f, 0.65f, 1f}, blits(frame(), 0, 75).get(0).shaderColor());
    }

    @Test
    void foodInHandPreviewsWhatEatingItWouldFill() {
        player.getFoodData().setFoodLevel(10);
        player.getInventory().setItem(0, new ItemStack(new Item("apple", new FoodProperties(4, 2.4f)), 1));
        List<Draw> food = blits(frame(), 0, 116);
        // 10 food gives 100 pixels. The apple adds 4, so the faint preview reaches 140.
        assertEquals(100, clip(food.get(0)));
        assertEquals(140, clip(food.get(1)));
        assertEquals(0.25f, food.get(1).shaderColor()[3]);

        // An item with null food properties previews nothing beyond the current 100.
        player.getInventory().setItem(0, new ItemStack(new Item("stick", null), 1));
        assertEquals(100, clip(blits(frame(), 0, 116).get(1)));
    }

    @Test
    void theExpBarWrapsAtEachLevelAndShowsTheLevelReached() throws InterruptedException {
        player.setExperienceValues(0f, 0, 3);
        List<Draw> levelUp = frame();
        assertTrue(texts(levelUp).contains("3"), texts(levelUp).toString());
        // At level 3 with no progress, the bar has wrapped and its fill is empty.
        assertEquals(0, clip(blits(levelUp, 0, 97).get(0)));

        player.setExperienceValues(0.5f, 0, 2);
        Thread.sleep(5);
        assertTrue(texts(frame()).contains("2"));
    }

    @Test
    void theNameIsGoldInCreative() {
        assertEquals(0xFFFFFF, name(frame()).color());
        player.setGameMode(true, false);
        assertEquals(0xFFD700, name(frame()).color());
    }

    private static Draw name(List<Draw> draws) {
        return draws.stream().filter(draw -> draw.what().equals("Steve")).findFirst().orElseThrow();
    }

    @Test
    void effectsShowBeneficialOnesFirstWithTheirTimeLeft() {
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 2000));
        // (99 × 60 + 59) × 20 ticks is 99:59. The next effect's 100 minutes is shown as ∞, and
        // poison's 2000 ticks is 100 seconds, or 1:40.
        player.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, "speed")), (99 * 60 + 59) * 20));
        player.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.BENEFICIAL, "luck")), 100 * 60 * 20));
        List<Draw> draws = frame();
        // Beneficial effects come first in the order they were added, and the harmful poison comes
        // last.
        assertEquals(List.of("minecraft:mob_effect/speed", "minecraft:mob_effect/luck", "minecraft:mob_effect/poison"),
                draws.stream().filter(draw -> draw.what().startsWith("minecraft:mob_effect/")).map(Draw::what).toList());
        List<Draw> times = draws.stream().filter(draw -> draw.kind().equals("string") && draw.height() < 9 && draw.color() != 0).toList();
        assertEquals(List.of("99:59", "∞", "1:40"), times.stream().map(Draw::what).toList());
        // The harmful effect's time is drawn in red.
        assertEquals(0xDD3333, times.get(2).color());
    }
}
