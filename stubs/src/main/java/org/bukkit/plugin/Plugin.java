// Stands in for the server's API: a plugin.
package org.bukkit.plugin;

/**
 * A plugin that the server has loaded.
 */
public interface Plugin {
}
