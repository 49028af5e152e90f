// Stands in for the server's API: a villager acquiring a trade.
package org.bukkit.event.entity;

import org.bukkit.entity.AbstractVillager;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.MerchantRecipe;

/**
 * Fired when a villager acquires a new trade.
 */
public class VillagerAcquireTradeEvent extends Event implements Cancellable {

    private final AbstractVillager entity;
    private final MerchantRecipe recipe;
    private boolean cancelled;

    /**
     * @param entity The villager
     * @param recipe The trade
     */
    public VillagerAcquireTradeEvent(AbstractVillager entity, MerchantRecipe recipe) {
        this.entity = entity;
        this.recipe = recipe;
    }

    /**
     * @return The villager
     */
    public AbstractVillager getEntity() {
        return entity;
    }

    /**
     * @return The trade
     */
    public MerchantRecipe getRecipe() {
        return recipe;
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
