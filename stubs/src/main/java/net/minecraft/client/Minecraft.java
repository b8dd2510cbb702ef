package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Stand-in (stubs/) for the Minecraft client: the player and screen are state the host sets; tick() fires the client
 * tick and renderFrame() draws the gui and the open screen into a recording GuiGraphics.
 * The m_/f_ names are 1.20.1 aliases and hold the same objects.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public final Font f_91062_ = font;
    public LocalPlayer player;
    public LocalPlayer f_91074_;
    public Screen screen;
    public Screen f_91080_;
    public Gui gui = new Gui(this);
    /**
     * Fixed at 427x240, unlike Minecraft's window, which follows the real window size and gui
     * scale.
     */
    private final Window window = new Window(427, 240);
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setPlayer(LocalPlayer player) {
        this.player = f_91074_ = player;
    }

    /**
     * Null just clears the screen here; Minecraft calls removed() on the old screen and opens the
     * title screen when no level is loaded.
     */
    public void setScreen(Screen screen) {
        this.screen = f_91080_ = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public Window getWindow() {
        return window;
    }

    public MobEffectTextureManager getMobEffectTextures() {
        return mobEffectTextures;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /**
     * Posts only ClientTickEvent.Pre; Minecraft also posts Post.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
    }

    public GuiGraphics renderFrame(int mouseX, int mouseY) {
        GuiGraphics guiGraphics = new GuiGraphics(this);
        gui.render(guiGraphics, DeltaTracker.ONE);
        if (screen != null) {
            screen.render(guiGraphics, mouseX, mouseY, 1f);
        }
        return guiGraphics;
    }

    public static Minecraft m_91087_() {
        return getInstance();
    }

    public void m_91152_(Screen screen) {
        setScreen(screen);
    }

    public Window m_91268_() {
        return getWindow();
    }

    public MobEffectTextureManager m_91306_() {
        return getMobEffectTextures();
    }
}
