package net.minecraft.world.food;

/** Stand-in (stubs/) for Minecraft's FoodProperties: what eating an item gives. */
public record FoodProperties(int nutrition, float saturation) {
}
