package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;

/** Stand-in (stubs/) for Minecraft's LivingEntity: health, effects and attributes the host sets. The m_ names are 1.20.1 aliases. */
public class LivingEntity extends Entity {
    private float health;
    private float maxHealth;
    private float absorptionAmount;
    private int armorValue;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, Double> attributes = new HashMap<>();

    public LivingEntity(Component name, float health, float maxHealth) {
        super(name);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Stores the value as given, where Minecraft's setHealth clamps it between zero and the
     * maximum health.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float absorptionAmount) {
        this.absorptionAmount = absorptionAmount;
    }

    public int getArmorValue() {
        return armorValue;
    }

    public void setArmorValue(int armorValue) {
        this.armorValue = armorValue;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    /**
     * Replaces any instance of the same effect outright, while Minecraft's addEffect returns a
     * boolean and merges a new instance into one already active.
     */
    public void addEffect(MobEffectInstance instance) {
        activeEffects.put(instance.getEffect(), instance);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getOrDefault(attribute.value(), attribute.value().getDefaultValue());
    }

    public void setAttributeBaseValue(Holder<Attribute> attribute, double value) {
        attributes.put(attribute.value(), value);
    }

    public float m_21223_() {
        return getHealth();
    }

    public float m_21233_() {
        return getMaxHealth();
    }

    public float m_6103_() {
        return getAbsorptionAmount();
    }

    public Collection<MobEffectInstance> m_21220_() {
        return getActiveEffects();
    }

    public double m_21133_(Attribute attribute) {
        return getAttributeValue(Holder.direct(attribute));
    }
}
