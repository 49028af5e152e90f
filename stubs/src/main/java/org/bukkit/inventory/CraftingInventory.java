// Stands in for the server's API: a crafting grid.
package org.bukkit.inventory;

/**
 * A crafting grid and the result it shows.
 */
public interface CraftingInventory {

    /**
     * @return The result shown, or null
     */
    ItemStack getResult();

    /**
     * @param newResult The result to show, or null for none
     */
    void setResult(ItemStack newResult);
}
