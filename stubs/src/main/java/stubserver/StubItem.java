// Stands in for the server: an item lying on the ground.
package stubserver;

import org.bukkit.Server;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * An item entity of the stand-in server.
 */
public class StubItem extends StubEntity implements Item {

    private final ItemStack itemStack;

    /**
     * @param server The server
     * @param itemStack The stack lying on the ground
     */
    public StubItem(Server server, ItemStack itemStack) {
        super(server);
        this.itemStack = itemStack;
    }

    @Override
    public ItemStack getItemStack() {
        return itemStack;
    }
}
