package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** Stand-in (stubs/) for Minecraft's ChatScreen. */
public class ChatScreen extends Screen {
    public ChatScreen(String initial) {
        super(Component.literal(initial));
    }
}
