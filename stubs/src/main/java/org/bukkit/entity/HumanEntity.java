// Stands in for the server's API: a human entity.
package org.bukkit.entity;

/**
 * A human entity, one that can click in inventories.
 */
public interface HumanEntity extends LivingEntity {
}
