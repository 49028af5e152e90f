// Stands in for the server: an entity in its world.
package stubserver;

import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.entity.Entity;

/**
 * An entity of the stand-in server, which remembers whether it was removed.
 */
public abstract class StubEntity implements Entity {

    private final Server server;
    private final UUID uniqueId = UUID.randomUUID();
    private boolean removed;

    /**
     * @param server The server the entity is on
     */
    protected StubEntity(Server server) {
        this.server = server;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void remove() {
        // Only sets a flag; no world holds this entity.
        removed = true;
    }

    /**
     * @return Whether the entity was removed from the world
     */
    public boolean isRemoved() {
        return removed;
    }
}
