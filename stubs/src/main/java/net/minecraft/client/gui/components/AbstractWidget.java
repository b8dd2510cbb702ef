package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Stand-in (stubs/) for Minecraft's AbstractWidget: a box with a message. The m_ name is a 1.20.1 alias. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;
    protected boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void m_93666_(Component message) {
        setMessage(message);
    }

    /**
     * Ignores active and visible, which Minecraft's version requires before it reports the mouse
     * as over.
     */
    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
