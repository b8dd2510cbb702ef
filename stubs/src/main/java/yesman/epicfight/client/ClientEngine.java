package yesman.epicfight.client;

import yesman.epicfight.client.gui.BattleModeGui;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;

/** Stand-in (stubs/) for Epic Fight's ClientEngine: the local player's patch and the battle gui. */
public class ClientEngine {
    private static final ClientEngine INSTANCE = new ClientEngine();

    public final BattleModeGui battleModeGui = new BattleModeGui();
    private LocalPlayerPatch playerPatch;

    public static ClientEngine getInstance() {
        return INSTANCE;
    }

    public LocalPlayerPatch getPlayerPatch() {
        return playerPatch;
    }

    public void setPlayerPatch(LocalPlayerPatch playerPatch) {
        this.playerPatch = playerPatch;
    }
}
