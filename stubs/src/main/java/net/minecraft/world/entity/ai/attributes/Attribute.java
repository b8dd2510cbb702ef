package net.minecraft.world.entity.ai.attributes;

/** Stand-in (stubs/) for Minecraft's Attribute: a name and the value an entity has unless set. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public String getDescriptionId() {
        return descriptionId;
    }
}
