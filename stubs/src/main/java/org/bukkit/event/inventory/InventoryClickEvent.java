// Stands in for the server's API: a click in an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Fired when a player clicks a slot of an inventory.
 */
public class InventoryClickEvent extends Event implements Cancellable {

    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    private final int slot;
    private final ClickType click;
    private final int hotbarButton;
    private final ItemStack currentItem;
    private final ItemStack cursor;
    private boolean cancelled;

    /**
     * @param whoClicked The one who clicked
     * @param clickedInventory The inventory clicked
     * @param slot The slot clicked, numbered within its inventory
     * @param click The kind of click
     * @param hotbarButton The hotbar slot of the number key pressed, or -1
     * @param currentItem The item in the slot clicked
     * @param cursor The item on the cursor
     */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot, ClickType click,
            int hotbarButton, ItemStack currentItem, ItemStack cursor) {
        // Bukkit derives the clicked inventory, slot and items from the open view; here they are
        // kept as passed, so a test can give any mix.
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.click = click;
        this.hotbarButton = hotbarButton;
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
     * @return The inventory clicked
     */
    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    /**
     * @return The slot clicked, numbered within its inventory
     */
    public int getSlot() {
        return slot;
    }

    /**
     * @return The kind of click
     */
    public ClickType getClick() {
        return click;
    }

    /**
     * @return Whether shift was held
     */
    public boolean isShiftClick() {
        return click == ClickType.SHIFT_LEFT;
    }

    /**
     * @return The hotbar slot of the number key pressed, or -1
     */
    public int getHotbarButton() {
        return hotbarButton;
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
