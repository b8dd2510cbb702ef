package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredHolder;

/** Stand-in (stubs/) for Iron's Spellbooks' AttributeRegistry: the max mana attribute. */
public class AttributeRegistry {
    public static final DeferredHolder<Attribute, Attribute> MAX_MANA = new DeferredHolder<>(new Attribute(100));
}
