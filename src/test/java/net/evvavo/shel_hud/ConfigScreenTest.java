package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    @TempDir
    Path gameDir;

    private final Minecraft minecraft = Minecraft.getInstance();

    @Test
    void doneReturnsToTheScreenThatOpenedIt() throws Exception {
        ModContainer container = StandIn.start(gameDir);
        ModListScreen modList = new ModListScreen();
        minecraft.setScreen(modList);
        modList.openConfigScreen(container);
        Main.play(minecraft.screen, "click:Done");
        assertSame(modList, minecraft.screen);
    }
}
