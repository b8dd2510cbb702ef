package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in (stubs/) for Forge's SubscribeEvent, named only by the 1.20.1 classes. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
}
