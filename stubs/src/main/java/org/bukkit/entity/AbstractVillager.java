// Stands in for the server's API: a villager.
package org.bukkit.entity;

/**
 * A villager, which acquires trades.
 */
public interface AbstractVillager extends LivingEntity {
}
