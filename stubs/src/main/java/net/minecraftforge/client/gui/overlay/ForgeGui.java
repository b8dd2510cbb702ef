package net.minecraftforge.client.gui.overlay;

/** Stand-in (stubs/) for Forge's ForgeGui, named only by the unlisted 1.20.1 ForgeGuiMixin. */
public class ForgeGui {
}
