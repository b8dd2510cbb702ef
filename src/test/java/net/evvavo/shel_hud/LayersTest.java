/*
 * Checks which vanilla GUI layers the HUD hides, and that the elements read player state on client
 * ticks rather than frames. Each element switch frees only its own vanilla layers, and with the
 * HUD off no layer is hidden.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evvavo.shel_hud.config.HUDConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.junit.jupiter.api.Test;

class LayersTest extends StandIn {
    /**
     * A frame is rendered first because the hidden list is read after drawing, not kept from
     * before.
     */
    private static List<ResourceLocation> hidden() {
        frame();
        return Minecraft.getInstance().gui.hiddenLayers;
    }

    @Test
    void eachSwitchHidesItsVanillaLayersAndWithTheHudOffAllShow() {
        assertEquals(VanillaGuiLayers.ALL, hidden());
        Map<ModConfigSpec.BooleanValue, List<ResourceLocation>> switches = Map.of(
                HUDConfig.ENABLE_STATUS_BAR, List.of(VanillaGuiLayers.PLAYER_HEALTH, VanillaGuiLayers.EFFECTS),
                HUDConfig.ENABLE_STATUS_INFO, List.of(VanillaGuiLayers.EXPERIENCE_BAR, VanillaGuiLayers.ARMOR_LEVEL, VanillaGuiLayers.FOOD_LEVEL),
                HUDConfig.ENABLE_AIR_BAR, List.of(VanillaGuiLayers.AIR_LEVEL),
                HUDConfig.ENABLE_MOUNT_BAR, List.of(VanillaGuiLayers.VEHICLE_HEALTH));
        // Each switch is turned back on before the next, so only one is off at a time and only its
        // layers come back.
        switches.forEach((enabled, layers) -> {
            enabled.set(false);
            List<ResourceLocation> expected = new ArrayList<>(VanillaGuiLayers.ALL);
            expected.removeAll(layers);
            assertEquals(expected, hidden(), layers.toString());
            enabled.set(true);
        });
        HUDConfig.HUD_ENABLED.set(false);
        assertEquals(List.of(), hidden());
    }

    @Test
    void elementsTakeThePlayersStateOnEachClientTick() {
        frame();
        player.setHealth(10);
        // Rendering without a tick still shows the full 200 pixels from before the health change.
        // After a tick, 10 health draws 100.
        assertEquals(200, clip(blits(Minecraft.getInstance().renderFrame(0, 0).draws(), 0, 61).get(0)));
        assertEquals(100, clip(blits(frame(), 0, 61).get(0)));
    }
}
