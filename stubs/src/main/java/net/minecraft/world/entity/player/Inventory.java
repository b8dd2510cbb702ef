package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** Stand-in (stubs/) for Minecraft's Inventory: 36 slots and the selected hotbar slot. The m_/f_ names are 1.20.1 aliases. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int selected;
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack getSelected() {
        return items[selected];
    }

    public ItemStack m_8020_(int slot) {
        return getItem(slot);
    }
}
