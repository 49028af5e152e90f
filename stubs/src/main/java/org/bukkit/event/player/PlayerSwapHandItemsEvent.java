// Stands in for the server's API: a player swapping the items in their hands.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Fired when a player swaps the items in the main hand and the off-hand.
 */
public class PlayerSwapHandItemsEvent extends Event implements Cancellable {

    private final Player player;
    /**
     * Final here; Bukkit's event lets handlers replace either item.
     */
    private final ItemStack mainHandItem;
    private final ItemStack offHandItem;
    private boolean cancelled;

    /**
     * @param player The player
     * @param mainHandItem The item that would go to the main hand
     * @param offHandItem The item that would go to the off-hand
     */
    public PlayerSwapHandItemsEvent(Player player, ItemStack mainHandItem, ItemStack offHandItem) {
        this.player = player;
        this.mainHandItem = mainHandItem;
        this.offHandItem = offHandItem;
    }

    /**
     * @return The player
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * @return The item that would go to the main hand
     */
    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    /**
     * @return The item that would go to the off-hand
     */
    public ItemStack getOffHandItem() {
        return offHandItem;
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
