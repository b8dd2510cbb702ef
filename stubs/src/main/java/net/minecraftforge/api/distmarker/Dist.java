package net.minecraftforge.api.distmarker;

/** Stand-in (stubs/) for Forge's Dist, named only by the 1.20.1 classes. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
