// Stands in for the server's API: the static facade over the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Static access to the one running server.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    /**
     * Sets the running server; the server calls this when it starts.
     *
     * @param server The running server
     */
    public static void setServer(Server server) {
        // Overwrites freely; Bukkit throws when set a second time.
        Bukkit.server = server;
    }

    /**
     * @return The server's name
     */
    public static String getName() {
        return server.getName();
    }

    /**
     * @return The server's version
     */
    public static String getVersion() {
        return server.getVersion();
    }

    /**
     * @return The players online now
     */
    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
