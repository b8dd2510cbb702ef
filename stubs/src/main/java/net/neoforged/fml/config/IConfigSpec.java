package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.Path;

/** Stand-in (stubs/) for NeoForge's IConfigSpec: a spec the loader reads from and writes to its file. */
public interface IConfigSpec {
    void load(Path file) throws IOException;
}
