// Stands in for the server's API: a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A stack of items of one type.
 */
public class ItemStack {

    /**
     * Compares by identity; Bukkit's ItemStack compares contents.
     */
    private final Material type;

    /**
     * @param type The items' type
     */
    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * @return The items' type
     */
    public Material getType() {
        return type;
    }
}
