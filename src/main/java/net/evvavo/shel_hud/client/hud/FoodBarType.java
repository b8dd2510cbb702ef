/*
 * Choices for what the food bar slot shows, FOOD, EPIC_FIGHT_STAMINA or PARCOOL, each paired with
 * a translatable label under evvavo_hud.config.food_bar_type.
 */
package net.evvavo.shel_hud.client.hud;

import net.minecraft.network.chat.Component;

public enum FoodBarType {
    FOOD(Component.translatable("evvavo_hud.config.food_bar_type.food")),
    EPIC_FIGHT_STAMINA(Component.translatable("evvavo_hud.config.food_bar_type.epicfight_stamina")),
    PARCOOL(Component.translatable("evvavo_hud.config.food_bar_type.parcool"));

    private final Component name;
    FoodBarType(Component name){
        this.name = name;
    }

    public Component getName(){
        return name;
    }
}
