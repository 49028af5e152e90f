// Stands in for the server's API: the item types that the plugin and its tests use.
package org.bukkit;

/**
 * Types of items.
 */
public enum Material {
    /**
     * Only two of Bukkit's many materials.
     */
    SHIELD,
    BREAD
}
