// Stands in for the server's API: the kinds of click in an inventory.
package org.bukkit.event.inventory;

/**
 * The kind of click a player made in an inventory.
 */
public enum ClickType {
    /**
     * Only four of Bukkit's click types.
     */
    LEFT,
    SHIFT_LEFT,
    NUMBER_KEY,
    SWAP_OFFHAND
}
