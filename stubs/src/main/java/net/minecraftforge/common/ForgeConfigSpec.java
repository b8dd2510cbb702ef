package net.minecraftforge.common;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in (stubs/) for Forge's ForgeConfigSpec, named only by the 1.20.1 classes: an alias of NeoForge's ModConfigSpec. */
public class ForgeConfigSpec extends ModConfigSpec {
    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        super(values);
    }

    public static class Builder extends ModConfigSpec.Builder {
        @Override
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values());
        }
    }
}
