// Stands in for the server's API: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Fired when a player clicks a slot of an inventory.
 */
public class InventoryClickEvent extends Event implements Cancellable {

    private final HumanEntity whoClicked;
    private final int slot;
    private final boolean shiftClick;
    private final ItemStack currentItem;
    private final ItemStack cursor;
    private boolean cancelled;

    /**
     * @param whoClicked The one who clicked
     * @param slot The slot clicked, numbered within its inventory
     * @param shiftClick Whether shift was held
     * @param currentItem The item in the slot clicked
     * @param cursor The item on the cursor
     */
    public InventoryClickEvent(HumanEntity whoClicked, int slot, boolean shiftClick, ItemStack currentItem,
            ItemStack cursor) {
        this.whoClicked = whoClicked;
        this.slot = slot;
        this.shiftClick = shiftClick;
        this.currentItem = currentItem;
        this.cursor = cursor;
    }

    /**
     * @return The one who clicked
     */
    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /**
     * @return The slot clicked, numbered within its inventory
     */
    public int getSlot() {
        return slot;
    }

    /**
     * @return Whether shift was held
     */
    public boolean isShiftClick() {
        return shiftClick;
    }

    /**
     * @return The item in the slot clicked
     */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /**
     * @return The item on the cursor
     */
    public ItemStack getCursor() {
        return cursor;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
