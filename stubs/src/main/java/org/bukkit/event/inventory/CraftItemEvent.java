// Stands in for the server's API: taking a crafted item.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Recipe;

/**
 * Fired when a player takes the result of a recipe out of a crafting grid.
 */
public class CraftItemEvent extends InventoryClickEvent {

    private final Recipe recipe;

    /**
     * @param recipe The recipe crafted
     * @param whoClicked The one who took the result
     */
    public CraftItemEvent(Recipe recipe, HumanEntity whoClicked) {
        // The clicked inventory is null here, unlike a real crafting click.
        super(whoClicked, null, 0, ClickType.LEFT, -1, recipe.getResult(), null);
        this.recipe = recipe;
    }

    /**
     * @return The recipe crafted
     */
    public Recipe getRecipe() {
        return recipe;
    }
}
