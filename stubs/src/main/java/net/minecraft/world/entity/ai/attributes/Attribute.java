package net.minecraft.world.entity.ai.attributes;

/** Stand-in (stubs/) for Minecraft's Attribute: the value an entity has unless set. */
public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
