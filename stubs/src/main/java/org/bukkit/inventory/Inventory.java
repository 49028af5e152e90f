// Stands in for the server's API: an inventory.
package org.bukkit.inventory;

/**
 * An inventory of slots, such as a chest's or a player's.
 */
public interface Inventory {
}
