package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in (stubs/) for Minecraft's EditBox: typed text is appended and Backspace deletes the last character, each only
 * where the filter accepts the result; at most 32 characters. The m_ names are 1.20.1 aliases.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Predicate<String> filter = value -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setValue(String value) {
        if (filter.test(value)) {
            this.value = value.length() > 32 ? value.substring(0, 32) : value;
        }
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return isMouseOver(mouseX, mouseY);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!focused) {
            return false;
        }
        // Appends at the end with no cursor and no allowed-character check, where Minecraft
        // inserts at the cursor.
        setValue(value + codePoint);
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Backspace on the last character; Minecraft also handles Delete, arrows and
        // selection.
        if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || value.isEmpty()) {
            return false;
        }
        setValue(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        guiGraphics.drawString(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
    }

    public void m_94153_(Predicate<String> filter) {
        setFilter(filter);
    }

    public void m_94144_(String value) {
        setValue(value);
    }

    public String m_94155_() {
        return getValue();
    }
}
