package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.evvavo.shel_hud.config.HUDConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class BossBarTest extends StandIn {
    /** The rows of each bar and its name, in drawing order. */
    private static List<Float> rows() {
        // Only the two boss names count among texts, so any other string in the frame leaves the
        // list unchanged.
        return frame().stream().filter(draw -> draw.what().equals("minecraft:boss_bar/background")
                || Set.of("Wither", "Dragon").contains(draw.what())).map(draw -> draw.y()).toList();
    }

    @Test
    void barsAndNamesMoveByTheInvertAndOffsetSettingsOnlyWhileTheHudIsOn() {
        Minecraft.getInstance().gui.getBossOverlay().add(new LerpingBossEvent(UUID.randomUUID(), Component.literal("Wither"), 0.5f));
        Minecraft.getInstance().gui.getBossOverlay().add(new LerpingBossEvent(UUID.randomUUID(), Component.literal("Dragon"), 1f));
        // vanilla rows are bars at 12 and 31 with names 9 above; inverted, they count from the bottom (240) and rise by the offset (40)
        assertEquals(List.of(240f - 12 - 40, 240f - 21 - 3 - 40, 240f - 31 - 40, 240f - 21 - 22 - 40), rows());
        // Not inverted, the rows keep their vanilla order and move down by the offset: the Wither
        // bar goes from 12 to 52.
        HUDConfig.BOSS_BAR_INVERT.set(false);
        assertEquals(List.of(12f + 40, 3f + 40, 31f + 40, 22f + 40), rows());
        // With the HUD off the vanilla rows return, even though invert and offset are still set.
        HUDConfig.HUD_ENABLED.set(false);
        assertEquals(List.of(12f, 3f, 31f, 22f), rows());
    }
}
