package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Stand-in (stubs/) for Minecraft's Button: a left click inside it presses it. The m_ names are 1.20.1 aliases. */
public class Button extends AbstractWidget {
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return builder(message, onPress);
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Minecraft also requires the widget to be active and visible and plays the click sound
        // first; this stub presses on any left click inside.
        if (button != 0 || !isMouseOver(mouseX, mouseY)) {
            return false;
        }
        onPress();
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Always the plain sprite; Minecraft switches to highlighted or disabled sprites.
        guiGraphics.blitSprite(net.minecraft.resources.ResourceLocation.withDefaultNamespace("widget/button"), x, y, width, height);
        guiGraphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() {
            return new Button(x, y, width, height, message, onPress);
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            return bounds(x, y, width, height);
        }

        public Button m_253136_() {
            return build();
        }
    }
}
