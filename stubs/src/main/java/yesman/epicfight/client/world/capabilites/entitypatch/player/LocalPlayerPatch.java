package yesman.epicfight.client.world.capabilites.entitypatch.player;

/** Stand-in (stubs/) for Epic Fight's LocalPlayerPatch: the player's stamina, state the host sets. */
public class LocalPlayerPatch {
    private final float stamina;
    private final float maxStamina;

    public LocalPlayerPatch(float stamina, float maxStamina) {
        this.stamina = stamina;
        this.maxStamina = maxStamina;
    }

    public float getStamina() {
        return stamina;
    }

    public float getMaxStamina() {
        return maxStamina;
    }
}
