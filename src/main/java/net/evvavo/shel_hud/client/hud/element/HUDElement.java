/*
 * Base class for one client HUD element, placed by an anchor plus an offset. An element stores x
 * and y relative to one of nine screen anchor points, along with an unscaled width and height and
 * a scale. getRenderX and getRenderY add the anchor base, taken from the gui-scaled window size,
 * to turn the offset into screen coordinates, and the hover test and the editing outline both use
 * the same scaled box. Subclasses supply init, tick and render, and may override shouldRender,
 * setConfig and resetConfig; changeAnchor calls setConfig after it moves the element to the next
 * anchor.
 */
package net.evvavo.shel_hud.client.hud.element;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.client.hud.Anchor;

/**
 * 抽象的hud类
 */
@OnlyIn(Dist.CLIENT)
public abstract class HUDElement{
    protected static final Minecraft MC = Minecraft.getInstance();

    protected float x = 0f;

    protected float y = 0f;

    protected float width = 0f;

    protected float height = 0f;

    protected float scale = 1f;

    protected Anchor anchor = Anchor.CENTER;

    public HUDElement() {
        // init runs inside the superclass constructor, before any subclass field initializers, so
        // a subclass field with an initializer is reassigned after init returns.
        init();
    }

    /**
     * 设置hud配置和坐标
     */
    public void setConfig() {}

    /**
     * 重置hud配置
     */
    public void resetConfig() {}

    /**
     * 实现设置hud显隐逻辑
     * @return boolean，默认返回true
     */
    public boolean shouldRender(){return true;}
    
    /**
     * 初始化属性
     */
    public abstract void init();
    
    /**
     * 属性更新逻辑
     */
    public abstract void tick();
    
    /**
     * 渲染
     */
    public abstract void render(GuiGraphics guiGraphics, float partialTick);
    
    /**
     * 渲染锚点线以及边框
     */
    public void renderAnchorLine(GuiGraphics guiGraphics, float partialTick){
        // Finds the anchor point in gui coordinates and draws a red horizontal line from the
        // element's centre to the anchor's x. It then draws a red vertical line from the centre to
        // the anchor's y, and a blue outline around the scaled box.
        int alignX = 0, alignY = 0;
        switch (this.anchor) {
            case CENTER, BOTTOM_CENTER,TOP_CENTER ->
                    alignX = guiGraphics.guiWidth() / 2;
            case TOP_LEFT, CENTER_LEFT, BOTTOM_LEFT ->
                    alignX = 0;
            case TOP_RIGHT, CENTER_RIGHT, BOTTOM_RIGHT ->
                    alignX = guiGraphics.guiWidth();
        }
        switch (this.anchor) {
            case CENTER, CENTER_LEFT, CENTER_RIGHT ->
                    alignY = guiGraphics.guiHeight() / 2;
            case TOP_CENTER, TOP_LEFT, TOP_RIGHT ->
                    alignY = 0;
            case BOTTOM_CENTER, BOTTOM_LEFT, BOTTOM_RIGHT ->
                    alignY = guiGraphics.guiHeight();
        }

        float renderWidth = width * scale;
        float renderHeight = height * scale;

        guiGraphics.hLine((int) (getRenderX() + (renderWidth / 2)), alignX, (int) (getRenderY() + (renderHeight / 2)), 0xffff0000);
        guiGraphics.vLine((int) (getRenderX() + (renderWidth / 2)), (int) (getRenderY() + (renderHeight / 2)), alignY, 0xffff0000);
        guiGraphics.renderOutline((int) getRenderX(), (int) getRenderY(), (int) (renderWidth), (int) (renderHeight), 0xff0000ff);
    }

    /**
     * 鼠标是否悬停在HUD上
     */
    public boolean isMouseHovered(float mouseX, float mouseY){
        // The scaled box is half-open: with render x 10, width 20 and scale 1.5, it covers 10 <=
        // mouseX < 40.
        return  mouseX >= getRenderX() && mouseY >= getRenderY() &&
                mouseX < getRenderX() + (width * scale) && mouseY < getRenderY() + (height * scale);
    }

    /**
     * 计算gui渲染HUD的真实X坐标
     */
    public float getRenderX(){
        // x is an offset from the anchor: with TOP_RIGHT on a 480-wide screen and x = -50, the
        // element starts at 430.
        return getX() + getAnchorX();
    }
    /**
     * 计算gui渲染HUD的真实Y坐标
     */
    public float getRenderY(){
        return getY() + getAnchorY();
    }

    /**
     * 根据HUD锚点获取基准坐标
     */
    public float getAnchorX(){
        int sw = MC.getWindow().getGuiScaledWidth();
        return switch (anchor) {
            case TOP_LEFT, CENTER_LEFT, BOTTOM_LEFT -> 0;
            // Halving as a float keeps the half pixel, so a 427-wide screen gives 213.5.
            case CENTER, TOP_CENTER, BOTTOM_CENTER -> sw / 2f;
            case TOP_RIGHT, CENTER_RIGHT, BOTTOM_RIGHT -> sw;
        };
    }
    /**
     * 根据HUD锚点获取基准坐标
     */
    public float getAnchorY(){
        int sh = MC.getWindow().getGuiScaledHeight();
        return switch (anchor) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> 0;
            case CENTER, CENTER_LEFT, CENTER_RIGHT -> sh / 2f;
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> sh;
        };
    }

    public float getX() {
        return x;
    }

    /**
     * 此方法设置的是相对于锚点的偏移值，相对于屏幕坐标需要调用getRenderX()
     */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    /**
     * 此方法设置的是相对于锚点的偏移值，相对于屏幕坐标需要调用getRenderY()
     */
    public void setY(float y) {
        this.y = y;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void changeAnchor(){
        // Keeps the element in the same place on screen while the anchor changes. Going from
        // CENTER to CENTER_RIGHT on a 480x270 screen with x = 10, the render x of 250 becomes x =
        // 250 - 480 = -230, and y stays the same because both anchors share the base y of 135.
        float oldRenderX = getRenderX();
        float oldRenderY = getRenderY();

        this.anchor = this.anchor.next();

        float newAnchorX = getAnchorX();
        float newAnchorY = getAnchorY();

        this.x = oldRenderX - newAnchorX;
        this.y = oldRenderY - newAnchorY;

        // Runs after the offsets are rebased, so an override can store the new anchor and
        // position.
        setConfig();
    }

    public Anchor getAnchor() {
        return anchor;
    }

    /**
     * Unlike changeAnchor, this leaves x and y as they are, so the element jumps to the same
     * offset from the new anchor.
     */
    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }
}
