package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

/**
 * Stand-in (stubs/) for NeoForge's ModConfigSpec: values defined by a builder, loaded from a TOML file through
 * night-config (a missing or wrong value takes its default, a number out of range is clamped) and written back.
 */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    protected ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    @Override
    public void load(Path file) throws IOException {
        CommentedConfig stored = Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
        for (ConfigValue<?> value : values) {
            value.load(stored.get(value.path));
        }
        this.file = file;
        save();
    }

    /** Writes every value to the file the spec was loaded from. */
    public void save() {
        if (file == null) {
            return;
        }
        CommentedConfig config = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        for (ConfigValue<?> value : values) {
            config.set(value.path, value.get() instanceof Enum<?> e ? e.name() : value.get());
            config.setComment(value.path, value.comment);
        }
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        new TomlWriter().write(config, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), comment, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), comment, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), comment, defaultValue, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return add(new EnumValue<>(path(name), comment, defaultValue));
        }

        protected List<ConfigValue<?>> values() {
            return values;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Function<Object, T> correct;
        private T value;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, String comment, T defaultValue, Function<Object, T> correct) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.correct = correct;
            this.value = defaultValue;
        }

        private void load(Object stored) {
            T corrected = stored == null ? null : correct.apply(stored);
            value = corrected == null ? defaultValue : corrected;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public void save() {
            spec.save();
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, stored -> stored instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, stored -> stored instanceof Integer || stored instanceof Long
                    ? (int) Math.min(Math.max(((Number) stored).longValue(), min), max) : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, stored -> stored instanceof Number n ? Math.min(Math.max(n.doubleValue(), min), max) : null);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, String comment, E defaultValue) {
            // Matches the stored text to a constant name exactly and case by case; NeoForge's
            // defineEnum without a get method ignores case.
            super(path, comment, defaultValue, stored -> Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants())
                    .filter(constant -> constant.name().equals(stored.toString())).findFirst().orElse(null));
        }
    }
}
