package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in (stubs/) for Minecraft's Screen: holds its widgets, sends mouse and key input to them, and closes on Escape.
 * The m_/f_ names are 1.20.1 aliases and hold the same values.
 */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    protected final Component f_96539_;
    protected Minecraft minecraft;
    protected Minecraft f_96541_;
    protected Font font;
    protected Font f_96547_;
    public int width;
    public int height;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private boolean dragging;

    protected Screen(Component title) {
        this.title = f_96539_ = title;
    }

    public Component getTitle() {
        return title;
    }

    /**
     * Each call runs init() again without clearing widgets, so setting the same screen twice adds
     * them twice; Minecraft clears and rebuilds them on a repeated init.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = f_96541_ = minecraft;
        this.font = f_96547_ = minecraft.font;
        this.width = f_96543_ = width;
        this.height = f_96544_ = height;
        init();
    }

    protected void init() {
    }

    public List<GuiEventListener> children() {
        return children;
    }

    protected void clearWidgets() {
        children.clear();
        renderables.clear();
        focused = null;
    }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends Renderable> T addRenderableOnly(T renderable) {
        renderables.add(renderable);
        return renderable;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Renderable renderable : renderables) {
            renderable.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * A single flat fill, where Minecraft draws a gradient or textured background.
     */
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, width, height, 0xC0101010);
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        return focused != null && focused.charTyped(codePoint, modifiers);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                if (focused != null) {
                    focused.setFocused(false);
                }
                focused = child;
                child.setFocused(true);
                dragging = button == 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        dragging = false;
        return focused != null && focused.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return focused != null && dragging && button == 0 && focused.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (GuiEventListener child : children) {
            if (child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) {
                return true;
            }
        }
        return false;
    }

    protected void m_7856_() {
        init();
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        render(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        renderBackground(guiGraphics, 0, 0, 0);
    }

    public boolean m_7043_() {
        return isPauseScreen();
    }

    public void m_7379_() {
        onClose();
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return keyPressed(keyCode, scanCode, modifiers);
    }

    protected void m_169413_() {
        clearWidgets();
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        return addRenderableWidget(widget);
    }

    protected <T extends Renderable> T m_169394_(T renderable) {
        return addRenderableOnly(renderable);
    }
}
