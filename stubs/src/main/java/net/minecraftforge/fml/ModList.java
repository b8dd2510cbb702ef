package net.minecraftforge.fml;

/** Stand-in (stubs/) for Forge's ModList, named only by the 1.20.1 classes: an alias of NeoForge's. */
public class ModList {
    public static net.neoforged.fml.ModList get() {
        return net.neoforged.fml.ModList.get();
    }
}
