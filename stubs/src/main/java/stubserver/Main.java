// Stands in for the server: starts a plugin jar and plays one of each event it listens for.
package stubserver;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Does a server's part for one plugin jar: reads its plugin.yml, creates its main class, gives it
 * plugins/&lt;name&gt;/ as its data folder and two online players, enables it, fires one of each
 * event that its listeners take, each with a shield, and prints whether each went through.
 */
public final class Main {

    private Main() {
    }

    /**
     * @param args The plugin jar
     * @throws Exception If the jar cannot be read or its main class created
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
        File jar = new File(args[0]);
        // Unlike a real server, the jar gets a plain URLClassLoader whose parent is this class's
        // loader, so classes found in the parent win over the jar's own copies.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Main.class.getClassLoader());
                InputStream in = loader.findResource("plugin.yml").openStream()) {
            Map<String, Object> description = new Yaml().load(in);
            String name = (String) description.get("name");
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();

            StubServer server = new StubServer();
            StubPlayer alex = server.addPlayer("Alex");
            alex.getInventory().setItemInOffHand(shield());
            alex.getInventory().setItem(20, shield());
            StubPlayer sam = server.addPlayer("Sam");
            server.enable(plugin, name, new File("plugins", name));

            StubCraftingInventory grid = new StubCraftingInventory(shield());
            server.callEvent(new PrepareItemCraftEvent(grid, () -> sam));
            report("preparing a shield craft", grid.getResult() != null);
            report("completing a shield craft", fire(server, new CraftItemEvent(Main::shield, sam)));
            report("clicking a shield onto the off-hand slot",
                    fire(server, new InventoryClickEvent(sam, sam.getInventory(), 40, ClickType.LEFT, -1, null, shield())));
            report("shift-clicking a shield",
                    fire(server, new InventoryClickEvent(sam, sam.getInventory(), 20, ClickType.SHIFT_LEFT, -1, shield(), null)));
            report("swapping hands with a shield", fire(server, new PlayerSwapHandItemsEvent(sam, null, shield())));
            StubItem dropped = new StubItem(server, shield());
            server.callEvent(new PlayerDropItemEvent(sam, dropped));
            report("dropping a shield", !dropped.isRemoved());
            report("picking up a shield", fire(server, new EntityPickupItemEvent(sam, new StubItem(server, shield()))));
            report("a villager acquiring a shield trade",
                    fire(server, new VillagerAcquireTradeEvent(new StubVillager(server), new MerchantRecipe(shield()))));

            plugin.onDisable();
        }
    }

    private static ItemStack shield() {
        return new ItemStack(Material.SHIELD);
    }

    private static <E extends Event & Cancellable> boolean fire(StubServer server, E event) {
        server.callEvent(event);
        return !event.isCancelled();
    }

    private static void report(String what, boolean through) {
        System.out.println(what + ": " + (through ? "went through" : "stopped"));
    }
}
