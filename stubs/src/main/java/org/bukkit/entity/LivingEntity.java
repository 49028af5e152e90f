// Stands in for the server's API: a living entity.
package org.bukkit.entity;

/**
 * A living entity, such as a player or a villager.
 */
public interface LivingEntity extends Entity {
}
