package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in (stubs/) for Minecraft's MutableComponent: its own text followed by appended siblings. */
public class MutableComponent implements Component {
    /**
     * Plain text from a supplier, read on each getString, with no Style as in Minecraft.
     */
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> contents) {
        this.contents = contents;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        return append(sibling);
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
