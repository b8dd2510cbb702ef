package net.minecraft.world.food;

/** Stand-in (stubs/) for Minecraft's FoodData: food and saturation levels the host sets. The m_ names are 1.20.1 aliases. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5f;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    public int m_38702_() {
        return getFoodLevel();
    }
}
