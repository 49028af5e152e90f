// Stands in for the server: a player.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player of the stand-in server, who shows each chat line on the console and keeps it.
 */
public class StubPlayer extends StubEntity implements Player {

    private final String name;
    private final PlayerInventory inventory = new StubInventory();
    private final List<String> messages = new ArrayList<>();

    /**
     * @param server The server
     * @param name The player's name
     */
    public StubPlayer(Server server, String name) {
        super(server);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        // Unlike a real server, the line also goes to standard output.
        System.out.println("[chat to " + name + "] " + message);
        messages.add(message);
    }

    /**
     * @return The chat lines the player was sent, oldest first
     */
    public List<String> getMessages() {
        return messages;
    }
}
