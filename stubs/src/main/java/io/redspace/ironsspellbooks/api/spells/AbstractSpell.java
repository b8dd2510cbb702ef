package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for Iron's Spellbooks' AbstractSpell: a spell and its icon. */
public class AbstractSpell {
    private final String id;

    public AbstractSpell(String id) {
        this.id = id;
    }

    public ResourceLocation getSpellIconResource() {
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/gui/spell_icons/" + id + ".png");
    }
}
