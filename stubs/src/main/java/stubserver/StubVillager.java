// Stands in for the server: a villager.
package stubserver;

import org.bukkit.Server;
import org.bukkit.entity.AbstractVillager;

/**
 * A villager of the stand-in server.
 */
public class StubVillager extends StubEntity implements AbstractVillager {

    /**
     * @param server The server
     */
    public StubVillager(Server server) {
        super(server);
    }
}
