// Stands in for the server's API: an entity in the world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Server;

/**
 * An entity in the world.
 */
public interface Entity {

    /**
     * @return The server the entity is on
     */
    Server getServer();

    /**
     * @return The entity's unique id
     */
    UUID getUniqueId();

    /**
     * Removes the entity from the world.
     */
    void remove();
}
