// Stands in for the server's API: a crafting grid showing its result.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;

/**
 * Fired when the items in a crafting grid match a recipe, before its result is shown.
 */
public class PrepareItemCraftEvent extends Event {

    /**
     * Bukkit's event also carries the matched recipe; this one does not.
     */
    private final CraftingInventory inventory;
    private final InventoryView view;

    /**
     * @param inventory The crafting grid
     * @param view The view through which a player sees it
     */
    public PrepareItemCraftEvent(CraftingInventory inventory, InventoryView view) {
        this.inventory = inventory;
        this.view = view;
    }

    /**
     * @return The crafting grid
     */
    public CraftingInventory getInventory() {
        return inventory;
    }

    /**
     * @return The view through which a player sees the grid
     */
    public InventoryView getView() {
        return view;
    }
}
