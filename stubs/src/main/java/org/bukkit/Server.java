// Stands in for the server's API: the running server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The running server.
 */
public interface Server {

    /**
     * @return The server's name
     */
    String getName();

    /**
     * @return The server's version
     */
    String getVersion();

    /**
     * @return The players online now
     */
    Collection<? extends Player> getOnlinePlayers();

    /**
     * @return The manager that registers listeners and calls events
     */
    PluginManager getPluginManager();

    /**
     * @return The server's own logger
     */
    Logger getLogger();
}
