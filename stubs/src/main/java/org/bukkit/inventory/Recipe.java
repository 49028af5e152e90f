// Stands in for the server's API: a recipe.
package org.bukkit.inventory;

/**
 * A recipe that gives an item.
 */
public interface Recipe {

    /**
     * @return The item the recipe gives
     */
    ItemStack getResult();
}
