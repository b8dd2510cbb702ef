package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in (stubs/) for Minecraft's Player: experience, food, inventory, hands and game mode are state the host sets.
 * The m_/f_ names are 1.20.1 aliases and hold the same values.
 */
public class Player extends LivingEntity {
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    /**
     * The offhand stays the empty stack here, while a real player's offhand slot can hold any
     * item.
     */
    private final ItemStack offhand = ItemStack.EMPTY;
    private boolean creative;
    private boolean spectator;

    public Player(Component name, float health, float maxHealth) {
        super(name, health, maxHealth);
    }

    public void setExperienceValues(float progress, int total, int level) {
        experienceProgress = f_36080_ = progress;
        totalExperience = f_36079_ = total;
        experienceLevel = f_36078_ = level;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    /**
     * Always gives the main hand, whereas Minecraft reports the hand whose item is in use.
     */
    public InteractionHand getUsedItemHand() {
        return InteractionHand.MAIN_HAND;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void setGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
    }

    public FoodData m_36324_() {
        return getFoodData();
    }

    public Inventory m_150109_() {
        return getInventory();
    }

    public ItemStack m_21206_() {
        return getOffhandItem();
    }

    public boolean m_5833_() {
        return isSpectator();
    }
}
