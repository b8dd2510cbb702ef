/*
 * Common mod entry point that defines the mod id, used as the namespace and config file name
 * elsewhere, and a shared logger; construction does nothing.
 */
package net.evvavo.shel_hud;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(EvvaVoHUD.MOD_ID)
public class EvvaVoHUD {
    public static final String MOD_ID = "evvavo_hud";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EvvaVoHUD(ModContainer container) {
    }

}
