/*
 * Nine screen anchor points, each with a translatable display name; the order of declaration is
 * the cycle that next() follows.
 */
package net.evvavo.shel_hud.client.hud;

import net.minecraft.network.chat.Component;

/**
 * 锚点
 */
public enum Anchor {
    TOP_LEFT(Component.translatable("evvavo_hud.anchor.top_left")),
    TOP_CENTER(Component.translatable("evvavo_hud.anchor.top_center")),
    TOP_RIGHT(Component.translatable("evvavo_hud.anchor.top_right")),
    
    CENTER_LEFT(Component.translatable("evvavo_hud.anchor.center_left")),
    CENTER(Component.translatable("evvavo_hud.anchor.center")),
    CENTER_RIGHT(Component.translatable("evvavo_hud.anchor.center_right")),
    
    BOTTOM_LEFT(Component.translatable("evvavo_hud.anchor.bottom_left")),
    BOTTOM_CENTER(Component.translatable("evvavo_hud.anchor.bottom_center")),
    BOTTOM_RIGHT(Component.translatable("evvavo_hud.anchor.bottom_right"));
    
    /**
     * Translatable component under evvavo_hud.anchor.*, which the client language turns into text.
     */
    private final Component name;
    
    Anchor(Component name) {
        this.name = name;
    }
    
    public Component getName() {
        return name;
    }

    public Anchor next(){
        // Wraps around after the last constant: BOTTOM_RIGHT has ordinal 8, and (8 + 1) % 9 = 0
        // gives TOP_LEFT.
        return Anchor.values()[(this.ordinal() + 1) % Anchor.values().length];
    }
}
