/*
 * Choices for what the experience bar slot shows, EXP or IRON_SPELL_MANA, each paired with a
 * translatable label.
 */
package net.evvavo.shel_hud.client.hud;

import net.minecraft.network.chat.Component;

public enum ExpBarType {
    EXP(Component.translatable("evvavo_hud.config.exp_bar_type.exp")),
    IRON_SPELL_MANA(Component.translatable("evvavo_hud.config.exp_bar_type.iron_spell_mana"));

    private final Component name;
    ExpBarType(Component name){
        this.name = name;
    }

    public Component getName(){
        return name;
    }
}
