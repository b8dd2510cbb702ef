package net.evvavo.shel_hud;

import static net.evvavo.shel_hud.StandIn.blits;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics.Draw;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HUDLayerTest {
    @TempDir
    Path gameDir;

    @Test
    void statusBarDrawsHealthAndAbsorptionAtTheirWidthsWithNameAndHealthText() throws Exception {
        StandIn.start(gameDir);
        StandIn.player(8, 20).setAbsorptionAmount(4);
        List<Draw> draws = StandIn.frame();
        // 20 health at 10 pixels each: 8 of 24 fills 67 pixels, 8 + 4 of 24 fills 100
        assertEquals(67, blits(draws, 0, 61).get(0).visibleWidth());
        assertEquals(100, blits(draws, 0, 75).get(0).visibleWidth());
        assertTrue(StandIn.texts(draws).containsAll(List.of("Steve", "HP [8.0/20.0]")), StandIn.texts(draws).toString());
    }
}
