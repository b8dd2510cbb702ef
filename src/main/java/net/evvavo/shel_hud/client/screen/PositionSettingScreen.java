/*
 * Lets the player move, rescale and re-anchor the HUD elements held by MainHUDRenderer's
 * singleton, directly on screen. Each frame draws every element, plus a scale and anchor readout
 * for the first one under the cursor. A left press selects an element, dragging shifts it by the
 * mouse delta, and releasing drops it. A right click calls changeAnchor and scrolling steps the
 * scale. These edits land on the shared element objects, and only Save passes them through
 * setConfig before refreshing; the constructor and onClose each call refreshElements, so the
 * element set is rebuilt on entry and exit.
 */
package net.evvavo.shel_hud.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.client.hud.renderer.MainHUDRenderer;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class PositionSettingScreen extends Screen {

    /**
     * Screen reopened by onClose; a null parent makes setScreen close the menu instead.
     */
    private final Screen parent;
    /**
     * Element being dragged; set by a left click in mouseClicked, moved in mouseDragged and
     * cleared by any mouse release, so it is non-null only between press and release.
     */
    private HUDElement selectedElement;

    public PositionSettingScreen(Screen parent) {
        super(Component.translatable("evvavo_hud.config.position_setting"));
        this.parent = parent;
        MainHUDRenderer.getInstance().refreshElements();
    }

    @Override
    protected void init() {
        // Starting from an empty widget list keeps a repeated init, such as after a window resize,
        // from adding a second set of buttons.
        this.clearWidgets();
        int centerX = this.width / 2;
        // The three 80-wide buttons sit 5 px above the bottom edge with 30 px gaps between them;
        // for a width of 400, centerX is 200 and they start at x 50, 160 and 270.
        int bottomY = this.height - 25;

        // 保存按钮
        this.addRenderableWidget(Button.builder(Component.translatable("evvavo_hud.config.save"), button -> applyChange())
                .bounds(centerX - 140 - 10, bottomY, 80, 20).build());
        // 重置按钮
        this.addRenderableWidget(Button.builder(Component.translatable("evvavo_hud.config.reset"), button -> {
                    // Reset calls resetConfig on every element and, unlike Save, does not call
                    // refreshElements.
                    for(HUDElement hudElement : MainHUDRenderer.getInstance().getElements().values()){
                        hudElement.resetConfig();
                    }
                })
                .bounds(centerX - 40, bottomY, 80, 20).build());
        // 返回按钮
        this.addRenderableWidget(Button.builder(Component.translatable("evvavo_hud.config.back"), button -> this.onClose())
                .bounds(centerX + 60 + 10, bottomY, 80, 20).build());
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The superclass draws the buttons first, so the elements and text drawn below appear on
        // top of them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);

        // Only the first hovered element in the map's iteration order gets the scale and anchor
        // readout, even when elements overlap.
        boolean shownHoverInfo = false;
        for(HUDElement hudElement : MainHUDRenderer.getInstance().getElements().values()){
            hudElement.render(guiGraphics, partialTick);
            if(!shownHoverInfo && hudElement.isMouseHovered(mouseX, mouseY)){
                shownHoverInfo = true;

                MutableComponent currentScale = Component.translatable("evvavo_hud.config.current_scale")
                        .append(Component.literal(String.format("%.2f", hudElement.getScale())));
                // Text is right-aligned by starting at the screen width minus the text width; the
                // scale line sits one line above the middle and the anchor line on it, so with
                // height 240 and lineHeight 9 they land at y 111 and 120.
                guiGraphics.drawString(this.font, currentScale, this.width - this.font.width(currentScale), this.height / 2 - this.font.lineHeight, 0xFFFFFF);

                MutableComponent currentAnchor = Component.translatable("evvavo_hud.config.current_anchor")
                        .append(hudElement.getAnchor().getName());
                guiGraphics.drawString(this.font, currentAnchor, this.width - this.font.width(currentAnchor), this.height / 2, 0xFFFFFF);

            }
        }

        // Drawn after the loop so the selected element's anchor line lies over every element.
        if(selectedElement != null){
            selectedElement.renderAnchorLine(guiGraphics, partialTick);
        }

        MutableComponent changePositionHint = Component.translatable("evvavo_hud.config.change_pos");
        // The hints start two lines below the middle, leaving one empty line under the anchor
        // readout; with the numbers above they fall at y 138, 147 and 156.
        guiGraphics.drawString(this.font, changePositionHint, this.width - this.font.width(changePositionHint), this.height / 2 + this.font.lineHeight * 2, 0xFFFFFF);

        MutableComponent changeAnchorHint = Component.translatable("evvavo_hud.config.change_anchor");
        guiGraphics.drawString(this.font, changeAnchorHint, this.width - this.font.width(changeAnchorHint), this.height / 2 + this.font.lineHeight * 3, 0xFFFFFF);

        MutableComponent changeScaleHint = Component.translatable("evvavo_hud.config.change_scale");
        guiGraphics.drawString(this.font, changeScaleHint, this.width - this.font.width(changeScaleHint), this.height / 2 + this.font.lineHeight * 4, 0xFFFFFF);

    }

    /**
     * Save asks each element to setConfig and then rebuilds the renderer's elements; it does not
     * close the screen.
     */
    public void applyChange(){
        for(HUDElement hudElement : MainHUDRenderer.getInstance().getElements().values()){
            hudElement.setConfig();
        }
        MainHUDRenderer.getInstance().refreshElements();
    }

    @Override
    public boolean mouseScrolled(double pMouseX, double pMouseY, double pScrollX, double pScrollY) {
        // As with the hover readout, only the first hovered element in iteration order is
        // rescaled, then the loop stops.
        for(HUDElement hudElement : MainHUDRenderer.getInstance().getElements().values()){
            if(hudElement.isMouseHovered((float) pMouseX, (float) pMouseY)){
                // Any scrollY that is not positive, including 0, counts as down; each notch moves
                // the scale by 0.05, so 1.00 scrolled up twice becomes 1.10, and no bound is
                // enforced here.
                hudElement.setScale(hudElement.getScale() + (pScrollY > 0 ? 0.05f : -0.05f));
                break;
            }
        }
        return super.mouseScrolled(pMouseX, pMouseY, pScrollX, pScrollY);
    }

    @Override
    public boolean mouseClicked(double pMouseX, double pMouseY, int pButton) {
        // Buttons other than left (0) and right (1) still stop the loop at the first hovered
        // element without changing it.
        for(HUDElement hudElement : MainHUDRenderer.getInstance().getElements().values()){
            if(hudElement.isMouseHovered((float) pMouseX, (float) pMouseY)){
                if(pButton == 0){
                    this.selectedElement = hudElement;
                } else if (pButton == 1) {
                    hudElement.changeAnchor();
                    if(this.minecraft != null){
                        // The minecraft field is null until the screen is initialised, so the
                        // sound is skipped then.
                        this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0f));
                    }
                }
                break;
            }
        }
        // The superclass still runs, so a Save, Reset or Back button under the cursor also gets
        // the click, even when an element was selected by it.
        return super.mouseClicked(pMouseX, pMouseY, pButton);
    }

    @Override
    public boolean mouseDragged(double pMouseX, double pMouseY, int pButton, double pDragX, double pDragY) {
        if(this.selectedElement != null){
            // pDragX and pDragY are deltas since the previous drag event, so adding them makes the
            // element follow the cursor: an X of 40 dragged by 3.5 becomes 43.5.
            this.selectedElement.setX(this.selectedElement.getX() + (float) pDragX);
            this.selectedElement.setY(this.selectedElement.getY() + (float) pDragY);
        }
        return super.mouseDragged(pMouseX, pMouseY, pButton, pDragX, pDragY);
    }

    @Override
    public boolean mouseReleased(double pMouseX, double pMouseY, int pButton) {
        if(this.selectedElement != null){
            // Releasing any button ends the drag, not only the left one.
            this.selectedElement = null;
        }
        return super.mouseReleased(pMouseX, pMouseY, pButton);
    }

    @Override
    public void onClose() {
        // The element set is rebuilt before leaving, matching the refresh done in the constructor.
        MainHUDRenderer.getInstance().refreshElements();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
