/*
 * Entry class of the mod, registered under MOD_ID. Its constructor registers the instance on the
 * Forge event bus. It then supplies a config-screen factory that opens HUDConfigScreen with the
 * current screen as its parent, and registers HUDConfig.CLIENT_CONFIG as a client config.
 */
package net.evvavo.rpghud;

import com.mojang.logging.LogUtils;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.evvavo.rpghud.client.gui.HUDConfigScreen;
import net.evvavo.rpghud.config.HUDConfig;

import org.slf4j.Logger;

@Mod(EvvaVoHUD.MOD_ID)
public class EvvaVoHUD {

    public static final String MOD_ID = "evvavo_hud";

    public static final Logger LOGGER = LogUtils.getLogger();

    public EvvaVoHUD(FMLJavaModLoadingContext context) {
        context.getModEventBus();

        MinecraftForge.EVENT_BUS.register(this);
        context.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (mc, screen) -> new HUDConfigScreen(screen)
                )
        );
        // The file name given here is where Forge stores the client settings that HUDConfigScreen
        // edits and saves.
        context.registerConfig(ModConfig.Type.CLIENT, HUDConfig.CLIENT_CONFIG,"evvavo_hud_client.toml");
    }
}
