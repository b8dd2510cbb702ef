/*
 * Keeps mana, spell selection and cooldowns in static fields; a spell with no cooldown entry reads
 * 0.
 */
package io.redspace.ironsspellbooks.player;

import java.util.HashMap;
import java.util.Map;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

/** Stand-in (stubs/) for Iron's Spellbooks' ClientMagicData: the player's mana and spells, state the host sets. */
public class ClientMagicData {
    private static int playerMana;
    private static final SpellSelectionManager SPELL_SELECTION_MANAGER = new SpellSelectionManager();
    private static final Map<AbstractSpell, Float> COOLDOWNS = new HashMap<>();

    public static int getPlayerMana() {
        return playerMana;
    }

    public static void setMana(int mana) {
        playerMana = mana;
    }

    public static SpellSelectionManager getSpellSelectionManager() {
        return SPELL_SELECTION_MANAGER;
    }

    public static float getCooldownPercent(AbstractSpell spell) {
        return COOLDOWNS.getOrDefault(spell, 0f);
    }
}
