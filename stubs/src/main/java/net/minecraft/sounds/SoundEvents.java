package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for Minecraft's SoundEvents: the sound the mod plays. */
public class SoundEvents {
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("ui.button.click")));
}
