package net.evvavo.shel_hud;

import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends StandIn {
    private final Minecraft minecraft = Minecraft.getInstance();

    @Test
    void doneReturnsToTheScreenThatOpenedIt() throws Exception {
        ModListScreen modList = new ModListScreen();
        minecraft.setScreen(modList);
        modList.openConfigScreen(container);
        Main.play(minecraft.screen, "click:Done");
        assertSame(modList, minecraft.screen);
    }
}
