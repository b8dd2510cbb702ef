package net.neoforged.fml.config;

/** Stand-in (stubs/) for NeoForge's ModConfig: a registered spec and its file name. */
public record ModConfig(Type type, IConfigSpec spec, String fileName) {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
