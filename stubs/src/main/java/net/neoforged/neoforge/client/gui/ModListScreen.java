package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Stand-in (stubs/) for NeoForge's mods list screen: the parent of a config screen it opens. */
public class ModListScreen extends Screen {
    public ModListScreen() {
        super(Component.literal("Mods"));
    }
}
