// Stands in for the server's API: a player.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

/**
 * A player on the server.
 */
public interface Player extends HumanEntity {

    /**
     * @return The player's name
     */
    String getName();

    /**
     * @return The player's inventory
     */
    PlayerInventory getInventory();

    /**
     * Sends the player a chat line.
     *
     * @param message The line, with the server's colour codes
     */
    void sendMessage(String message);
}
