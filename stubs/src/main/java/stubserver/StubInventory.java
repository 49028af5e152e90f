// Stands in for the server: a player's inventory.
package stubserver;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's 41 slots; the selected hotbar slot, and so the main hand, is slot 0.
 */
public class StubInventory implements PlayerInventory {

    /**
     * Fixed at 0, unlike a real player, whose held hotbar slot changes.
     */
    private static final int MAIN_HAND = 0;
    private static final int OFF_HAND = 40;

    private final ItemStack[] items = new ItemStack[41];

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItemInMainHand() {
        return items[MAIN_HAND];
    }

    @Override
    public void setItemInMainHand(ItemStack item) {
        items[MAIN_HAND] = item;
    }

    @Override
    public ItemStack getItemInOffHand() {
        return items[OFF_HAND];
    }

    @Override
    public void setItemInOffHand(ItemStack item) {
        items[OFF_HAND] = item;
    }
}
