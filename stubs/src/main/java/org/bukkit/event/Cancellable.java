// Stands in for the server's API: an event that can be cancelled.
package org.bukkit.event;

/**
 * An event that a listener can cancel, so that the server does not carry it out.
 */
public interface Cancellable {

    /**
     * @return Whether the event is cancelled
     */
    boolean isCancelled();

    /**
     * @param cancel Whether the event is cancelled
     */
    void setCancelled(boolean cancel);
}
