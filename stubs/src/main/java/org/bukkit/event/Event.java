// Stands in for the server's API: the base of all events.
package org.bukkit.event;

/**
 * Something that happened on the server, handed to the listeners registered for its type.
 */
public abstract class Event {
}
