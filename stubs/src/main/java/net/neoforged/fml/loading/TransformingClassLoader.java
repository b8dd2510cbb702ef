package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in (stubs/) for NeoForge's transforming class loader, set as -Djava.system.class.loader. It defines the
 * host's, the compat mods' and the mod's classes itself and passes their bytes through Mixin, with the mixin configs
 * that the mods' META-INF/neoforge.mods.toml name. This package (the loader and its Mixin service) stays with the
 * parent loader.
 */
public class TransformingClassLoader extends ClassLoader {
    private static final String[] DEFINED_HERE = {"net.minecraft.", "com.mojang.", "net.neoforged.", "net.minecraftforge.",
            "net.evvavo.", "yesman.", "io.redspace.", "com.alrex."};

    static {
        registerAsParallelCapable();
    }

    static TransformingClassLoader instance;
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    private static boolean definedHere(String name) {
        if (name.startsWith("net.neoforged.fml.loading.")) {
            return false;
        }
        for (String prefix : DEFINED_HERE) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!definedHere(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = classBytes(name);
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                // Mixin is the only transformer here. NeoForge's loader also applies access
                // transformers and strips members marked for the other side.
                bytes = transformer().transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    static byte[] classBytes(String name) {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            try {
                MixinBootstrap.init();
                for (Config descriptor : modDescriptors().values()) {
                    for (Config mixins : descriptor.<List<Config>>getOrElse("mixins", List.of())) {
                        Mixins.addConfiguration(mixins.get("config"));
                    }
                }
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
                transformer = (IMixinTransformer) StandInMixinService.transformerFactory.createTransformer();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin could not start", e);
            }
        }
        return transformer;
    }

    /** Each mod's descriptor (META-INF/neoforge.mods.toml) by the root folder it was found in. */
    public static Map<Path, Config> modDescriptors() {
        Map<Path, Config> descriptors = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(instance.getParent().getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    Path root = Path.of(url.toURI()).getParent().getParent();
                    descriptors.put(root, new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return descriptors;
    }
}
