// Stands in for the server's API: an entity picking up an item.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Fired when an entity picks up an item from the ground.
 */
public class EntityPickupItemEvent extends Event implements Cancellable {

    private final LivingEntity entity;
    private final Item item;
    private boolean cancelled;

    /**
     * @param entity The entity picking the item up
     * @param item The item's entity
     */
    public EntityPickupItemEvent(LivingEntity entity, Item item) {
        this.entity = entity;
        this.item = item;
    }

    /**
     * @return The entity picking the item up
     */
    public LivingEntity getEntity() {
        return entity;
    }

    /**
     * @return The item's entity
     */
    public Item getItem() {
        return item;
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
