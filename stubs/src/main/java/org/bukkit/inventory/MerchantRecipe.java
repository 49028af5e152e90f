// Stands in for the server's API: a villager's trade.
package org.bukkit.inventory;

/**
 * A trade that a villager offers.
 */
public class MerchantRecipe implements Recipe {

    private final ItemStack result;

    /**
     * @param result The item the trade sells
     */
    public MerchantRecipe(ItemStack result) {
        this.result = result;
    }

    @Override
    public ItemStack getResult() {
        return result;
    }
}
