package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in (stubs/) for Minecraft's GuiGraphics. There is no renderer: every draw is recorded in screen coordinates
 * after the PoseStack transform, with its texture, sprite or text, uv, size, shader colour and scissor.
 * The m_ names are 1.20.1 aliases.
 */
public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final Deque<int[]> scissors = new ArrayDeque<>();
    private final List<Draw> draws = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** One recorded draw; scissor is {x1, y1, x2, y2} on screen or null. */
    public record Draw(String kind, String what, float x, float y, float width, float height, float u, float v,
                       int color, float[] shaderColor, int[] scissor) {
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "%-7s %s at %s,%s size %sx%s uv %s,%s colour %06X shader %s%s", kind, what,
                    num(x), num(y), num(width), num(height), num(u), num(v), color & 0xFFFFFF, Arrays.toString(shaderColor),
                    scissor == null ? "" : " scissor " + Arrays.toString(scissor));
        }

        private static String num(float value) {
            return value == Math.rint(value) ? String.valueOf((int) value) : String.format(Locale.ROOT, "%.2f", value);
        }
    }

    public List<Draw> draws() {
        return draws;
    }

    /**
     * Keeps the draw instead of rendering it, and scales the size by the matrix diagonal only, so
     * a rotated pose records an unrotated box; Minecraft transforms each corner.
     */
    public void record(String kind, String what, float x, float y, float width, float height, float u, float v, int color) {
        Matrix4f matrix = pose.last().pose();
        Vector3f at = matrix.transformPosition(x, y, 0, new Vector3f());
        draws.add(new Draw(kind, what, at.x, at.y, width * matrix.m00(), height * matrix.m11(), u, v, color,
                RenderSystem.getShaderColor(), scissors.peek()));
    }

    public PoseStack pose() {
        return pose;
    }

    public int guiWidth() {
        return minecraft.getWindow().getGuiScaledWidth();
    }

    public int guiHeight() {
        return minecraft.getWindow().getGuiScaledHeight();
    }

    /**
     * Texture width and height are ignored here, where Minecraft uses them to turn u and v into
     * texture coordinates.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("blit", texture.toString(), x, y, width, height, u, v, 0xFFFFFF);
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, u, v, width, height, 256, 256);
    }

    /**
     * Records a zero uv and ignores blitOffset, where Minecraft samples the sprite's own atlas uv
     * and uses blitOffset as depth.
     */
    public void blit(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
        record("sprite", sprite.name().toString(), x, y, width, height, 0, 0, 0xFFFFFF);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        record("sprite", sprite.toString(), x, y, width, height, 0, 0, 0xFFFFFF);
    }

    public int drawString(Font font, String text, float x, float y, int color, boolean dropShadow) {
        record("string", text, x, y, font.width(text), font.lineHeight, 0, 0, color);
        return (int) x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text, (float) x, (float) y, color, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, float x, float y, int color, boolean dropShadow) {
        return drawString(font, text.text(), x, y, color, dropShadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", "", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), 0, 0, color);
    }

    public void hLine(int x1, int x2, int y, int color) {
        fill(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void vLine(int x, int y1, int y2, int color) {
        fill(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    /**
     * Recorded as one outline, where Minecraft fills four one-pixel edges.
     */
    public void renderOutline(int x, int y, int width, int height, int color) {
        record("outline", "", x, y, width, height, 0, 0, color);
    }

    /**
     * Pushes the rectangle as given, where Minecraft intersects it with the enclosing scissor so
     * that nested scissors shrink.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) {
        scissors.push(new int[]{x1, y1, x2, y2});
    }

    public void disableScissor() {
        scissors.pop();
    }

    public void renderItem(ItemStack stack, int x, int y) {
        record("item", stack.toString(), x, y, 16, 16, 0, 0, 0xFFFFFF);
    }

    /**
     * Draws only the count text; Minecraft also draws the durability bar and the cooldown overlay.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() != 1) {
            String count = String.valueOf(stack.getCount());
            drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFF, true);
        }
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, u, v, width, height);
    }

    public void m_280159_(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
        blit(x, y, blitOffset, width, height, sprite);
    }

    public PoseStack m_280168_() {
        return pose();
    }

    public int m_280206_() {
        return guiHeight();
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text, x, y, color, dropShadow);
    }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        drawCenteredString(font, text, x, y, color);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        renderItem(stack, x, y);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        renderItemDecorations(font, stack, x, y);
    }
}
