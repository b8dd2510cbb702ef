package io.redspace.ironsspellbooks.api.spells;

/** Stand-in (stubs/) for Iron's Spellbooks' SpellData: a spell in a slot. */
public record SpellData(AbstractSpell getSpell) {
}
