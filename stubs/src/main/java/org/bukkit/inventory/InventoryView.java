// Stands in for the server's API: an open inventory window.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * An inventory window as one player sees it.
 */
public interface InventoryView {

    /**
     * @return The player looking at the window
     */
    HumanEntity getPlayer();
}
