// Stands in for the server's API: an item lying on the ground.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item entity lying on the ground.
 */
public interface Item extends Entity {

    /**
     * @return The stack this entity holds
     */
    ItemStack getItemStack();
}
