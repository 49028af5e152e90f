/*
 * Exercises NoShieldsPlugin by enabling it on a StubServer with a JUnit temporary data folder,
 * then dispatching events through server.callEvent, as a server would. Each test then checks which
 * events were cancelled, what is left in inventories and which chat lines players received. JUnit
 * builds a new test instance for each method, so every test gets its own server, player "Alex",
 * plugin and folder. A test that edits configuration must call writeConfig before enable, because
 * the plugin reads config.yml when it is enabled.
 */
package com.garrevik.noshields;

import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.bukkit.event.inventory.ClickType.NUMBER_KEY;
import static org.bukkit.event.inventory.ClickType.SHIFT_LEFT;
import static org.bukkit.event.inventory.ClickType.SWAP_OFFHAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubserver.StubCraftingInventory;
import stubserver.StubItem;
import stubserver.StubPlayer;
import stubserver.StubServer;
import stubserver.StubVillager;

/**
 * Enables NoShields on the stand-in server with a fresh data folder and sends it events through
 * the server's plugin manager, as a server does.
 */
class NoShieldsPluginTest {

    /**
     * ItemStack shown here does not override equals, so assertEquals against these constants holds
     * only when the very same instance sits in the slot.
     */
    private static final ItemStack SHIELD = new ItemStack(Material.SHIELD);
    private static final ItemStack BREAD = new ItemStack(Material.BREAD);

    /**
     * Starts empty for each test, so unless writeConfig runs first, saveDefaultConfig copies the
     * bundled config.yml in.
     */
    @TempDir
    File dataFolder;

    private final StubServer server = new StubServer();
    /**
     * Added before enable so the player counts as online when the plugin is enabled.
     */
    private final StubPlayer player = server.addPlayer("Alex");
    private final NoShieldsPlugin plugin = new NoShieldsPlugin();

    private void enable() {
        server.enable(plugin, "NoShields", dataFolder);
    }

    /**
     * saveDefaultConfig returns early when config.yml exists, so the YAML written here is what the
     * plugin reads at enable or on reload.
     */
    private void writeConfig(String yaml) throws IOException {
        Files.writeString(new File(dataFolder, "config.yml").toPath(), yaml);
    }

    @Test
    void enablingWritesConfigAndRemovesShieldsFromOnlinePlayers() {
        // JavaPlugin.init obtains its logger through Logger.getLogger with the plugin's name,
        // which is this same shared logger; ArrayList.add returns true, so the filter records each
        // level without suppressing the record.
        Logger logger = Logger.getLogger("NoShields");
        List<Level> levels = new ArrayList<>();
        logger.setFilter(record -> levels.add(record.getLevel()));
        player.getInventory().setItem(0, SHIELD);
        player.getInventory().setItem(1, BREAD);
        player.getInventory().setItem(20, SHIELD);
        player.getInventory().setItemInOffHand(SHIELD);
        StubPlayer other = server.addPlayer("Sam");
        other.getInventory().setItem(0, BREAD);

        enable();
        // The logger is global to the JVM, so the filter is cleared to keep it from affecting
        // other tests.
        logger.setFilter(null);

        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(levels.stream().allMatch(Level.INFO::equals), "no configuration warning: " + levels);
        assertNull(player.getInventory().getItemInMainHand());
        assertNull(player.getInventory().getItem(20));
        assertNull(player.getInventory().getItemInOffHand());
        assertEquals(BREAD, player.getInventory().getItem(1));
        // One translated line is expected even though three shields were removed; Sam held none
        // and gets nothing.
        assertEquals(List.of("\u00a7cShields have been removed from your inventory!"), player.getMessages());
        assertEquals(BREAD, other.getInventory().getItem(0));
        assertEquals(List.of(), other.getMessages());
    }

    @Test
    void craftingAShieldIsBlocked() {
        enable();
        StubCraftingInventory grid = new StubCraftingInventory(SHIELD);
        // InventoryView and Recipe each declare a single method, so lambdas can supply them; only
        // one chat line is expected across these three events.
        server.callEvent(new PrepareItemCraftEvent(grid, () -> player));
        CraftItemEvent shieldCraft = new CraftItemEvent(() -> SHIELD, player);
        server.callEvent(shieldCraft);
        CraftItemEvent breadCraft = new CraftItemEvent(() -> BREAD, player);
        server.callEvent(breadCraft);

        assertNull(grid.getResult());
        assertTrue(shieldCraft.isCancelled());
        assertFalse(breadCraft.isCancelled());
        assertEquals(List.of("\u00a7cShields cannot be crafted on this server!"), player.getMessages());
    }

    @Test
    void equippingAShieldIsBlocked() {
        enable();
        PlayerInventory own = player.getInventory();
        own.setItem(3, SHIELD);
        // Covers the off-hand slot 40 and armour slot 38 with a shield on the cursor, a
        // shift-click and an off-hand swap of a shield from slot 20, and number key 3 pressed over
        // slot 40; that last event carries no items, and the shield comes from hotbar slot 3, set
        // above.
        List<InventoryClickEvent> blocked = List.of(
                new InventoryClickEvent(player, own, 40, LEFT, -1, null, SHIELD),
                new InventoryClickEvent(player, own, 38, LEFT, -1, null, SHIELD),
                new InventoryClickEvent(player, own, 20, SHIFT_LEFT, -1, SHIELD, null),
                new InventoryClickEvent(player, own, 40, NUMBER_KEY, 3, null, null),
                new InventoryClickEvent(player, own, 20, SWAP_OFFHAND, -1, SHIELD, null));
        blocked.forEach(server::callEvent);
        // A plain storage slot of the player's inventory, and slot 38 of an inventory that is not
        // a PlayerInventory, must both pass.
        List<InventoryClickEvent> ordinary = List.of(
                new InventoryClickEvent(player, own, 20, LEFT, -1, null, SHIELD),
                new InventoryClickEvent(player, new Inventory() { }, 38, LEFT, -1, null, SHIELD));
        ordinary.forEach(server::callEvent);
        PlayerSwapHandItemsEvent swap = new PlayerSwapHandItemsEvent(player, SHIELD, null);
        server.callEvent(swap);
        StubItem dropped = new StubItem(server, SHIELD);
        // PlayerDropItemEvent cannot be cancelled, so the test checks that the dropped entity was
        // removed.
        server.callEvent(new PlayerDropItemEvent(player, dropped));

        blocked.forEach(event -> assertTrue(event.isCancelled()));
        ordinary.forEach(event -> assertFalse(event.isCancelled()));
        assertTrue(swap.isCancelled());
        assertTrue(dropped.isRemoved());
        // Seven lines: five blocked clicks, the swap and the drop; the ordinary clicks send none.
        assertEquals(7, player.getMessages().size());
        player.getMessages().forEach(line -> assertEquals("\u00a7cShields cannot be equipped on this server!", line));
    }

    @Test
    void pickingUpAShieldIsBlocked() {
        enable();
        StubItem item = new StubItem(server, SHIELD);
        EntityPickupItemEvent shield = new EntityPickupItemEvent(player, item);
        server.callEvent(shield);
        // The same item is offered again, and the single expected line shows that this repeat is
        // cancelled without a second message.
        EntityPickupItemEvent nextTick = new EntityPickupItemEvent(player, item);
        server.callEvent(nextTick);
        EntityPickupItemEvent bread = new EntityPickupItemEvent(player, new StubItem(server, BREAD));
        server.callEvent(bread);

        assertTrue(shield.isCancelled());
        assertTrue(nextTick.isCancelled());
        assertFalse(bread.isCancelled());
        assertEquals(List.of("\u00a7cShields cannot be picked up on this server!"), player.getMessages());
    }

    @Test
    void villagersCannotAcquireShieldTrades() {
        enable();
        StubVillager villager = new StubVillager(server);
        VillagerAcquireTradeEvent shield = new VillagerAcquireTradeEvent(villager, new MerchantRecipe(SHIELD));
        server.callEvent(shield);
        VillagerAcquireTradeEvent bread = new VillagerAcquireTradeEvent(villager, new MerchantRecipe(BREAD));
        server.callEvent(bread);

        assertTrue(shield.isCancelled());
        assertFalse(bread.isCancelled());
    }

    @Test
    void featureFlagSetToFalseLetsItsActionThroughAndReloadTakesAnEditedFile() throws IOException {
        // With remove-on-startup off, the shield in slot 20 stays after enable.
        writeConfig("features:\n  block-pickup: false\n  remove-on-startup: false\n");
        player.getInventory().setItem(20, SHIELD);
        enable();
        EntityPickupItemEvent before = new EntityPickupItemEvent(player, new StubItem(server, SHIELD));
        server.callEvent(before);

        // reload must take the edited file, turning pickup blocking on without re-enabling the
        // plugin.
        writeConfig("features:\n  block-pickup: true\n");
        plugin.getConfigManager().reload();
        EntityPickupItemEvent after = new EntityPickupItemEvent(player, new StubItem(server, SHIELD));
        server.callEvent(after);

        assertEquals(SHIELD, player.getInventory().getItem(20));
        assertFalse(before.isCancelled());
        assertTrue(after.isCancelled());
    }

    @Test
    void missingMessageFallsBackAndNonBooleanFlagCountsAsOn() throws IOException {
        // The quoted "false" parses as a String, so getBoolean falls back to its default; with no
        // message keys in this file, the general fallback line is sent instead of the pickup line.
        writeConfig("features:\n  block-pickup: \"false\"\n");
        enable();
        EntityPickupItemEvent pickup = new EntityPickupItemEvent(player, new StubItem(server, SHIELD));
        server.callEvent(pickup);

        assertTrue(pickup.isCancelled());
        assertEquals(List.of("\u00a7cShields are not allowed on this server!"), player.getMessages());
    }
}
