// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public ItemStack(ItemLike item) { this(item, 1); }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int n) { count -= n; }
    /**
     * Copies even an empty stack, unlike Minecraft, which returns EMPTY then.
     */
    public ItemStack copyWithCount(int n) { return new ItemStack(item, n); }
    public ItemStack copy() { return copyWithCount(count); }
}
