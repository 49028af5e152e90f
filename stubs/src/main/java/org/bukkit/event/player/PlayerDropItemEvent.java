// Stands in for the server's API: a player dropping an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Fired when a player drops an item, once its entity lies on the ground.
 */
public class PlayerDropItemEvent extends Event {

    /**
     * Not cancellable here, unlike Bukkit's event.
     */
    private final Player player;
    private final Item drop;

    /**
     * @param player The player
     * @param drop The dropped item's entity
     */
    public PlayerDropItemEvent(Player player, Item drop) {
        this.player = player;
        this.drop = drop;
    }

    /**
     * @return The player
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * @return The dropped item's entity
     */
    public Item getItemDrop() {
        return drop;
    }
}
