package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;

/** Stand-in (stubs/) for Minecraft's Item with NeoForge's getFoodProperties: a name and, for food, what it gives. */
public class Item {
    private final String name;
    private final FoodProperties food;

    public Item(String name, FoodProperties food) {
        this.name = name;
        this.food = food;
    }

    public FoodProperties getFoodProperties(ItemStack stack, LivingEntity entity) {
        return food;
    }

    @Override
    public String toString() {
        return name;
    }
}
