package io.redspace.ironsspellbooks.api.magic;

import java.util.ArrayList;
import java.util.List;

import io.redspace.ironsspellbooks.api.spells.SpellData;

/** Stand-in (stubs/) for Iron's Spellbooks' SpellSelectionManager: the spells at hand and the selected one. */
public class SpellSelectionManager {
    private final List<SelectionOption> spells = new ArrayList<>();
    private int selectionIndex;

    public List<SelectionOption> getAllSpells() {
        return spells;
    }

    public int getSelectionIndex() {
        return selectionIndex;
    }

    public static class SelectionOption {
        public final SpellData spellData;

        public SelectionOption(SpellData spellData) {
            this.spellData = spellData;
        }
    }
}
