// Stands in for the server's API: the registry of event handlers.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Registers listeners and hands events to them.
 */
public interface PluginManager {

    /**
     * Registers every {@link org.bukkit.event.EventHandler} method of the listener.
     *
     * @param listener The listener
     * @param plugin The plugin that owns it
     */
    void registerEvents(Listener listener, Plugin plugin);

    /**
     * Runs every handler registered for the event's type, in priority order.
     *
     * @param event The event
     */
    void callEvent(Event event);
}
