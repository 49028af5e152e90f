// Stands in for the server's API: the order in which handlers run.
package org.bukkit.event;

/**
 * The order in which handlers of one event run, first to last.
 */
public enum EventPriority {
    /**
     * Only two of Bukkit's six priorities.
     */
    NORMAL,
    HIGHEST
}
