package yesman.epicfight.world.capabilities;

import net.minecraft.client.player.LocalPlayer;

import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** Stand-in (stubs/) for Epic Fight's EpicFightCapabilities: the local player's patch. */
public class EpicFightCapabilities {
    public static LocalPlayerPatch getLocalPlayerPatch(LocalPlayer player) {
        return player == null ? null : ClientEngine.getInstance().getPlayerPatch();
    }
}
