package net.evvavo.shel_hud;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tests' base: before each test it starts the stand-in client as NeoForge does, in a new game folder, with a
 * player at 20 of 20 health; its helpers play the host's part.
 */
abstract class StandIn {
    /**
     * blits matches only draws from this texture.
     */
    static final String TEXTURE = "evvavo_hud:textures/hud/classic/hud_texture.png";

    @TempDir
    Path gameDir;

    ModContainer container;
    LocalPlayer player;

    @BeforeEach
    void startClient() throws Exception {
        container = start(gameDir);
        player = player(20, 20);
    }

    /**
     * Loads the mod with the named other mods and returns this mod's container.
     */
    static ModContainer start(Path gameDir, String... otherMods) throws Exception {
        return ModLoader.load(gameDir, List.of(otherMods)).get(EvvaVoHUD.MOD_ID);
    }

    /**
     * Makes the new player the client's player, replacing any before.
     */
    static LocalPlayer player(float health, float maxHealth) {
        LocalPlayer player = new LocalPlayer(Component.literal("Steve"), health, maxHealth);
        Minecraft.getInstance().setPlayer(player);
        return player;
    }

    /** One client tick and one frame; what the frame drew. */
    static List<Draw> frame() {
        Minecraft.getInstance().tick();
        return Minecraft.getInstance().renderFrame(0, 0).draws();
    }

    /** The draws of the HUD texture taken from uv (u, v). */
    static List<Draw> blits(List<Draw> draws, int u, int v) {
        // The uv picks out which bar or row a draw belongs to.
        return draws.stream().filter(draw -> draw.what().equals(TEXTURE) && draw.u() == u && draw.v() == v).toList();
    }

    /** How wide the scissor lets a fill show. */
    static int clip(Draw draw) {
        // Indexes 0 and 2 are the scissor's left and right edges, so a clip from 0 to 100 shows
        // 100 pixels.
        return draw.scissor()[2] - draw.scissor()[0];
    }

    static List<String> texts(List<Draw> draws) {
        // Only string draws, in drawing order.
        return draws.stream().filter(draw -> draw.kind().equals("string")).map(Draw::what).toList();
    }
}
