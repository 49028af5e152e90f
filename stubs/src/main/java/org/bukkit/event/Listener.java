// Stands in for the server's API: a holder of event handlers.
package org.bukkit.event;

/**
 * A class whose {@link EventHandler} methods receive events.
 */
public interface Listener {
}
