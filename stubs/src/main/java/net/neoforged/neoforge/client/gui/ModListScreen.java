package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

/** Stand-in (stubs/) for NeoForge's mods list screen: the parent of a config screen it opens. */
public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.literal("Mods"));
    }

    /** What the list's Config button does: opens the mod's screen from its registered factory, with this screen as parent. */
    public void openConfigScreen(ModContainer container) {
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, this));
    }
}
