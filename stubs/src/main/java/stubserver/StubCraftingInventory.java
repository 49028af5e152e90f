// Stands in for the server: a crafting grid.
package stubserver;

import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;

/**
 * A crafting grid of the stand-in server, holding the result it shows.
 */
public class StubCraftingInventory implements CraftingInventory {

    private ItemStack result;

    /**
     * @param result The result the grid's items make
     */
    public StubCraftingInventory(ItemStack result) {
        this.result = result;
    }

    @Override
    public ItemStack getResult() {
        return result;
    }

    @Override
    public void setResult(ItemStack newResult) {
        this.result = newResult;
    }
}
