package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.TransformingClassLoader;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Stand-in (stubs/) for NeoForge's mod loading on a client: reads each mod's descriptor, finds its @Mod and
 * @EventBusSubscriber classes by reading its class files, constructs the @Mod classes with their ModContainer,
 * registers the subscribers, loads the registered configs from config/ in the game folder and fires
 * RegisterGuiLayersEvent on each mod bus. Each call starts the client afresh: no listener, layer, player or screen stays.
 */
public class ModLoader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(EventBusSubscriber.class);

    /** Starts the mods found on the classpath; otherMods are the ids of mods loaded beside them (the compat mods). */
    public static Map<String, ModContainer> load(Path gameDir, Collection<String> otherMods) throws Exception {
        NeoForge.EVENT_BUS.clear();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(null);
        minecraft.setPlayer(null);
        minecraft.gui = new Gui(minecraft);

        Map<String, ModContainer> containers = new LinkedHashMap<>();
        List<String> classes = new ArrayList<>();
        for (Map.Entry<Path, Config> descriptor : TransformingClassLoader.modDescriptors().entrySet()) {
            for (Config mod : descriptor.getValue().<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                containers.put(modId, new ModContainer());
            }
            classes.addAll(annotatedClasses(descriptor.getKey()));
        }
        Set<String> loaded = new HashSet<>(otherMods);
        loaded.addAll(containers.keySet());
        ModList.set(loaded);

        for (String name : classes) {
            Class<?> type = Class.forName(name);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                construct(type, containers.get(mod.value()));
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                ModContainer container = containers.get(subscriber.modid());
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? container.getEventBus() : NeoForge.EVENT_BUS).register(type);
            }
        }

        for (ModContainer container : containers.values()) {
            for (ModConfig config : container.getConfigs()) {
                // Loads each config straight from its file without posting ModConfigEvent.Loading
                // to the mod's bus, which NeoForge does.
                config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
            }
        }
        for (ModContainer container : containers.values()) {
            // RegisterGuiLayersEvent is the only mod-bus loading event posted here; NeoForge also
            // fires registration, setup and other client events while mods load.
            container.getEventBus().post(new RegisterGuiLayersEvent(minecraft.gui.layers));
        }
        return containers;
    }

    private static void construct(Class<?> type, ModContainer container) throws ReflectiveOperationException {
        // Takes the first public constructor and fills every parameter that is neither
        // ModContainer nor IEventBus with Dist.CLIENT; NeoForge's loader matches each parameter to
        // a supported type and fails the mod on any other.
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes()).map(parameter ->
                parameter == ModContainer.class ? container : parameter == IEventBus.class ? container.getEventBus() : Dist.CLIENT).toArray();
        constructor.newInstance(arguments);
    }

    /** The classes under root that carry @Mod or @EventBusSubscriber, read from their class files without loading them. */
    private static List<String> annotatedClasses(Path root) throws IOException {
        List<String> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                try (InputStream in = Files.newInputStream(file)) {
                    ClassReader reader = new ClassReader(in);
                    reader.accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            if ((descriptor.equals(MOD) || descriptor.equals(SUBSCRIBER)) && !found.contains(reader.getClassName())) {
                                found.add(reader.getClassName());
                            }
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                }
            }
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        return found.stream().map(name -> name.replace('/', '.')).toList();
    }
}
