// Stands in for the server: the running server and its plugin manager.
package stubserver;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A stand-in for a Minecraft server: it holds online players, enables a plugin and hands events
 * to the handlers that plugins register.
 */
public class StubServer implements Server, PluginManager {

    private record Handler(EventPriority priority, Listener listener, Method method) {
    }

    private final Logger logger = Logger.getLogger("Server");
    private final List<StubPlayer> players = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Creates the server and makes it the one that {@link Bukkit} serves.
     */
    public StubServer() {
        Bukkit.setServer(this);
    }

    /**
     * @param name The player's name
     * @return A new player, now online
     */
    public StubPlayer addPlayer(String name) {
        StubPlayer player = new StubPlayer(this, name);
        players.add(player);
        return player;
    }

    /**
     * Hands the plugin this server and its data folder, then enables it.
     *
     * @param plugin The plugin
     * @param name The plugin's name from its plugin.yml
     * @param dataFolder The plugin's data folder
     */
    public void enable(JavaPlugin plugin, String name, File dataFolder) {
        // onLoad is never called first, as a real server would.
        plugin.init(this, name, dataFolder);
        plugin.onEnable();
    }

    @Override
    public String getName() {
        return "StubServer";
    }

    @Override
    public String getVersion() {
        return "1.0 (stand-in for the server's API)";
    }

    @Override
    public Collection<StubPlayer> getOnlinePlayers() {
        return players;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Public methods only; Bukkit also registers a listener's own non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(annotation.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    @Override
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            // ignoreCancelled is not checked, so handlers see cancelled events, unlike Bukkit.
            if (handler.method().getParameterTypes()[0] == event.getClass()) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.listener().getClass().getName(), e);
                }
            }
        }
    }
}
