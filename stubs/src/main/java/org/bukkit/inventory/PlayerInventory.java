// Stands in for the server's API: a player's inventory.
package org.bukkit.inventory;

/**
 * A player's inventory: slots 0-35 for storage (0-8 the hotbar), 36-39 for armour and 40 for
 * the off-hand.
 */
public interface PlayerInventory extends Inventory {

    /**
     * @return The number of slots
     */
    int getSize();

    /**
     * @param index The slot
     * @return The item in the slot, or null if it is empty
     */
    ItemStack getItem(int index);

    /**
     * @param index The slot
     * @param item The item to put there, or null to empty it
     */
    void setItem(int index, ItemStack item);

    /**
     * @return The item in the selected hotbar slot, or null
     */
    ItemStack getItemInMainHand();

    /**
     * @param item The item to put in the selected hotbar slot, or null
     */
    void setItemInMainHand(ItemStack item);

    /**
     * @return The item in the off-hand, or null
     */
    ItemStack getItemInOffHand();

    /**
     * @param item The item to put in the off-hand, or null
     */
    void setItemInOffHand(ItemStack item);
}
