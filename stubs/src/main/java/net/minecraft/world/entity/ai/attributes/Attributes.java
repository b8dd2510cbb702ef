package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/** Stand-in (stubs/) for Minecraft's Attributes: the one the mod reads. */
public class Attributes {
    public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.direct(new Attribute(0));
}
