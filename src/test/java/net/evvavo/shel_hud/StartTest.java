/*
 * Checks that starting the mod registers its config screen factory and writes the client TOML with
 * default values. It then edits the file and restarts, to show that valid values are read back and
 * an unknown anchor is replaced by its default, both in memory and in the file.
 */
package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.evvavo.shel_hud.client.hud.Anchor;
import net.evvavo.shel_hud.config.HUDConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

class StartTest extends StandIn {
    @Test
    void startRegistersTheScreenFactoryAndWritesAndReadsTheClientConfig() throws Exception {
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        Path file = gameDir.resolve("config").resolve(container.getConfigs().get(0).fileName());
        assertEquals("evvavo_hud_client.toml", file.getFileName().toString());
        String written = Files.readString(file);
        assertTrue(written.contains("hud_enabled = true") && written.contains("info_offsetY = 54") && written.contains("air_anchor = \"BOTTOM_CENTER\""), written);

        // NOWHERE is not an Anchor, so the restart falls back to TOP_LEFT and rewrites the file
        // with it.
        Files.writeString(file, written.replace("info_offsetY = 54", "info_offsetY = 12").replace("bar_anchor = \"TOP_LEFT\"", "bar_anchor = \"NOWHERE\""));
        start(gameDir);
        assertEquals(12, HUDConfig.INFO_OFFSET_Y.get());
        assertEquals(Anchor.TOP_LEFT, HUDConfig.BAR_ANCHOR.get());
        assertTrue(Files.readString(file).contains("bar_anchor = \"TOP_LEFT\""));
    }
}
