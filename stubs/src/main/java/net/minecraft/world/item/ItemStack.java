package net.minecraft.world.item;

/** Stand-in (stubs/) for Minecraft's ItemStack: an item and a count. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", null), 0);

    private final Item item;
    /**
     * Final here, while Minecraft's ItemStack count can grow and shrink.
     */
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
