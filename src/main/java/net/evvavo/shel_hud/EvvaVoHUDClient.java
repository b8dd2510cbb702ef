/*
 * Client-only mod entry point that wires the HUD into the game. It registers a config screen
 * factory and the client config file, then adds a listener that initialises the single
 * MainHUDRenderer and registers it as a GUI layer drawn above all other layers.
 */
package net.evvavo.shel_hud;

import net.neoforged.api.distmarker.Dist;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.evvavo.shel_hud.client.hud.renderer.MainHUDRenderer;
import net.evvavo.shel_hud.client.screen.HUDConfigScreen;
import net.evvavo.shel_hud.config.HUDConfig;

@Mod(value = EvvaVoHUD.MOD_ID, dist = Dist.CLIENT)
public class EvvaVoHUDClient {

    public EvvaVoHUDClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, HUDConfigScreen::new);
        // The file name is built from MOD_ID, which gives evvavo_hud_client.toml.
        container.registerConfig(ModConfig.Type.CLIENT, HUDConfig.CLIENT_CONFIG, EvvaVoHUD.MOD_ID + "_client.toml");
        container.getEventBus().addListener(RegisterGuiLayersEvent.class, event -> {
            MainHUDRenderer.getInstance().init();
            event.registerAboveAll(ResourceLocation.fromNamespaceAndPath(EvvaVoHUD.MOD_ID, "hud"), MainHUDRenderer.getInstance());
        });
    }
}
