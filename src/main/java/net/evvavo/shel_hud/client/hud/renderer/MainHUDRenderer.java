/*
 * Drives the mod's custom HUD on the client: a fixed set of HUDElement instances is kept in a
 * static map keyed by name, ticked on every client tick and drawn each frame through the
 * LayeredDraw.Layer render method. init fills the map and must run before anything ticks or draws,
 * because until then both loops walk an empty map. Alongside this, the Pre render event cancels
 * the vanilla GUI layers covered by each enabled config flag. HUD_ENABLED is read on every call,
 * so turning it off restores all vanilla layers and stops ticking and drawing at once.
 */
package net.evvavo.shel_hud.client.hud.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.evvavo.shel_hud.client.hud.element.HUDElement;
import net.evvavo.shel_hud.client.hud.element.elements.MountHealthBar;
import net.evvavo.shel_hud.client.hud.element.elements.PlayerStatusBar;
import net.evvavo.shel_hud.client.hud.element.elements.PlayerStatusInfo;
import net.evvavo.shel_hud.client.hud.element.elements.WaterBreathBar;
import net.evvavo.shel_hud.client.screen.PositionSettingScreen;

import org.jetbrains.annotations.NotNull;

import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_AIR_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_MOUNT_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_STATUS_BAR;
import static net.evvavo.shel_hud.config.HUDConfig.ENABLE_STATUS_INFO;
import static net.evvavo.shel_hud.config.HUDConfig.HUD_ENABLED;

@EventBusSubscriber(value = Dist.CLIENT, modid = "evvavo_hud")
@OnlyIn(Dist.CLIENT)
public class MainHUDRenderer implements LayeredDraw.Layer {

    /**
     * Single shared instance, handed out by getInstance to the settings screens that call
     * refreshElements.
     */
    private static final MainHUDRenderer INSTANCE = new MainHUDRenderer();
    /**
     * Static, so the static event handlers and the instance methods share one map; draw and tick
     * order follow HashMap iteration, not the order of the put calls.
     */
    private static final Map<String, HUDElement> elements = new HashMap<>();

    public static MainHUDRenderer getInstance() {
        return INSTANCE;
    }

    /**
     * Calling this again puts fresh instances under the same four keys, replacing the old ones
     * rather than adding duplicates.
     */
    public void init() {
        elements.put("StatusBar", new PlayerStatusBar());
        elements.put("StatusInfo", new PlayerStatusInfo());
        elements.put("WaterBreathBar", new WaterBreathBar());
        elements.put("MountHealthBar", new MountHealthBar());
    }

    /**
     * Re-runs each existing element's own init so settings changed on the config screens reach the
     * live elements without rebuilding the map.
     */
    public void refreshElements(){
        for (HUDElement element : elements.values()) {
            element.init();
        }
    }

    /**
     * Registered through the class's EventBusSubscriber annotation; cancelling a Pre event stops
     * that vanilla layer from drawing, e.g. with ENABLE_AIR_BAR on, AIR_LEVEL is cancelled while
     * every other layer still draws.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiLayerEvent.Pre event) {

        if(!HUD_ENABLED.get()) return;

        // The status bar flag hides both the vanilla effect icons and the health hearts.
        if(ENABLE_STATUS_BAR.get()) {
            //覆盖原版状态栏
            if (event.getName() == VanillaGuiLayers.EFFECTS) {
                event.setCanceled(true);
            }
            if (event.getName() == VanillaGuiLayers.PLAYER_HEALTH) {
                event.setCanceled(true);
            }
        }

        if(ENABLE_STATUS_INFO.get()){
            //覆盖原版状态信息
            if (event.getName() == VanillaGuiLayers.ARMOR_LEVEL) {
                event.setCanceled(true);
            }

            if (event.getName() == VanillaGuiLayers.FOOD_LEVEL) {
                event.setCanceled(true);
            }

            if (event.getName() == VanillaGuiLayers.EXPERIENCE_BAR) {
                event.setCanceled(true);
            }
        }

        if(ENABLE_AIR_BAR.get()){
            //覆盖氧气条
            if (event.getName() == VanillaGuiLayers.AIR_LEVEL) {
                event.setCanceled(true);
            }
        }

        if(ENABLE_MOUNT_BAR.get()){
            if (event.getName() == VanillaGuiLayers.VEHICLE_HEALTH) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Ticks every element whether or not it will render, so element state keeps updating while
     * hidden.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        if(!HUD_ENABLED.get()) return;
        for (HUDElement element : elements.values()) {
            element.tick();
        }
    }

    public void render(@NotNull GuiGraphics guiGraphics, @NotNull DeltaTracker deltaTracker) {

        if(!HUD_ENABLED.get()) return;
        // Nothing is drawn while the position setting screen is the open screen.
        if(Minecraft.getInstance().screen instanceof PositionSettingScreen) return;

        for (HUDElement element : elements.values()) {
            if (element.shouldRender()) {
                element.render(guiGraphics, deltaTracker.getGameTimeDeltaPartialTick(false));
            }
        }
    }

    /**
     * Returns the live map itself, so a caller that changes it changes what is ticked and drawn.
     */
    public Map<String, HUDElement> getElements(){
        return elements;
    }

}
