package net.minecraft.world.effect;

/** Stand-in (stubs/) for Minecraft's MobEffect: its name and category. */
public class MobEffect {
    private final MobEffectCategory category;
    private final String name;

    public MobEffect(MobEffectCategory category, String name) {
        this.category = category;
        this.name = name;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
