package net.minecraftforge.api.distmarker;

/** Stand-in (stubs/) for Forge's OnlyIn, named only by the 1.20.1 classes. */
public @interface OnlyIn {
    Dist value();
}
