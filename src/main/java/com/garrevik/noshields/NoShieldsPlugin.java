package com.garrevik.noshields;

import com.garrevik.noshields.config.ConfigManager;
import com.garrevik.noshields.listeners.CraftingListener;
import com.garrevik.noshields.listeners.InventoryListener;
import com.garrevik.noshields.listeners.ItemPickupListener;
import com.garrevik.noshields.listeners.TradeListener;
import com.garrevik.noshields.utils.MessageUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class for NoShields - a plugin that disables shields across the server.
 * 
 * This plugin enforces shield restrictions through multiple layers:
 * - Blocking crafting of shields
 * - Preventing equipping of shields
 * - Blocking shield pickup
 * - Denying shield trades from villagers
 * - Optional removal of shields on server startup
 */
public class NoShieldsPlugin extends JavaPlugin {
    
    /**
     * Set once in onEnable and never replaced afterwards; stays null only if the ConfigManager
     * constructor throws, which is why the startup-removal check tests it for null.
     */
    private ConfigManager configManager;
    
    /**
     * Called when the plugin is enabled.
     * Initializes configuration, registers event listeners, and logs server information.
     */
    @Override
    public void onEnable() {
        // The outer catch guards only the config step and the removal check; each listener has its
        // own catch so one failing registration does not stop the rest or disable the plugin.
        try {
            // Initialize configuration manager
            configManager = new ConfigManager(this);
            
            // Register event listeners with individual error handling
            try {
                // Listeners get the same ConfigManager instance, so a later reload() changes what
                // every one of them reads without registering again.
                getServer().getPluginManager().registerEvents(new CraftingListener(configManager), this);
                getLogger().info("CraftingListener registered successfully");
            } catch (Exception e) {
                getLogger().severe("Failed to register CraftingListener: " + e.getMessage());
                e.printStackTrace();
            }
            
            try {
                // InventoryListener is the only listener that also takes the plugin, which it uses
                // for logging.
                getServer().getPluginManager().registerEvents(new InventoryListener(this, configManager), this);
                getLogger().info("InventoryListener registered successfully");
            } catch (Exception e) {
                getLogger().severe("Failed to register InventoryListener: " + e.getMessage());
                e.printStackTrace();
            }
            
            try {
                getServer().getPluginManager().registerEvents(new ItemPickupListener(configManager), this);
                getLogger().info("ItemPickupListener registered successfully");
            } catch (Exception e) {
                getLogger().severe("Failed to register ItemPickupListener: " + e.getMessage());
                e.printStackTrace();
            }
            
            try {
                getServer().getPluginManager().registerEvents(new TradeListener(configManager), this);
                getLogger().info("TradeListener registered successfully");
            } catch (Exception e) {
                getLogger().severe("Failed to register TradeListener: " + e.getMessage());
                e.printStackTrace();
            }
            
            // Log startup information with server version details
            try {
                // Only logs the server name and version; a failure here is a warning because
                // nothing else depends on it.
                String serverVersion = Bukkit.getVersion();
                String serverName = Bukkit.getName();
                getLogger().info("NoShields plugin enabled on " + serverName + " " + serverVersion);
            } catch (Exception e) {
                getLogger().warning("Failed to log server information: " + e.getMessage());
            }
            
            // Remove existing shields from online players if configured
            if (configManager != null && configManager.isFeatureEnabled("remove-on-startup")) {
                try {
                    // Runs after the listeners are registered, so the restrictions are in force
                    // before existing shields are cleared. The flag defaults to true, so if it is
                    // missing from the config, shields are removed.
                    removeShieldsFromOnlinePlayers();
                } catch (Exception e) {
                    getLogger().severe("Failed to remove shields from online players: " + e.getMessage());
                    e.printStackTrace();
                }
            }
            
        } catch (Exception e) {
            getLogger().severe("Critical error during plugin initialization: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Called when the plugin is disabled.
     * Logs shutdown message.
     */
    @Override
    public void onDisable() {
        getLogger().info("NoShields plugin disabled");
    }
    
    /**
     * Removes shields from all online players across the server.
     * This includes both inventories and equipped shields.
     * Used when the "remove-on-startup" feature is enabled.
     */
    private void removeShieldsFromOnlinePlayers() {
        // Validate online players list
        if (Bukkit.getOnlinePlayers() == null) {
            getLogger().warning("Cannot remove shields: online players list is null");
            return;
        }
        
        // Counts slots cleared, not items: a single slot holding several shields adds one.
        int totalShieldsRemoved = 0;
        int playersProcessed = 0;
        
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player == null) {
                getLogger().warning("Encountered null player in online players list");
                continue;
            }
            
            try {
                boolean shieldRemoved = false;
                
                // Validate player inventory
                if (player.getInventory() != null) {
                    // Remove shields from inventory slots
                    try {
                        // Indexes every slot the inventory reports, so off-hand and armor slots
                        // are included if getSize covers them.
                        for (int i = 0; i < player.getInventory().getSize(); i++) {
                            ItemStack item = player.getInventory().getItem(i);
                            if (item != null && item.getType() == Material.SHIELD) {
                                player.getInventory().setItem(i, null); // Remove shield by setting to null
                                shieldRemoved = true;
                                totalShieldsRemoved++;
                                // Continue loop to catch multiple shields in inventory
                            }
                        }
                    } catch (Exception e) {
                        getLogger().warning("Error scanning inventory for player " + player.getName() + ": " + e.getMessage());
                    }
                    
                    // Remove shields from off-hand
                    try {
                        // A shield cleared by the slot scan above is gone already, so this check
                        // and the main-hand check normally find nothing. Each one counts only a
                        // shield it actually clears, so the total is not counted twice.
                        ItemStack offHand = player.getInventory().getItemInOffHand();
                        if (offHand != null && offHand.getType() == Material.SHIELD) {
                            player.getInventory().setItemInOffHand(null);
                            shieldRemoved = true;
                            totalShieldsRemoved++;
                        }
                    } catch (Exception e) {
                        getLogger().warning("Error checking off-hand for player " + player.getName() + ": " + e.getMessage());
                    }
                    
                    // Remove shields from main hand
                    try {
                        ItemStack mainHand = player.getInventory().getItemInMainHand();
                        if (mainHand != null && mainHand.getType() == Material.SHIELD) {
                            player.getInventory().setItemInMainHand(null);
                            shieldRemoved = true;
                            totalShieldsRemoved++;
                        }
                    } catch (Exception e) {
                        getLogger().warning("Error checking main-hand for player " + player.getName() + ": " + e.getMessage());
                    }
                } else {
                    getLogger().warning("Player " + player.getName() + " has null inventory");
                }
                
                // Send message to player if shields were removed
                if (shieldRemoved) {
                    try {
                        // At most one message per player, however many shields were removed.
                        String message = configManager.getMessage("removed-from-inventory");
                        MessageUtil.sendMessage(player, message);
                    } catch (Exception e) {
                        getLogger().warning("Failed to send removal message to player " + player.getName() + ": " + e.getMessage());
                    }
                }
                
                // Counts every non-null player, including those whose inventory steps failed and
                // were caught internally.
                playersProcessed++;
                
            } catch (Exception e) {
                getLogger().severe("Error processing player " + player.getName() + " during shield removal: " + e.getMessage());
                e.printStackTrace();
                // Continue processing other players
            }
        }
        
        getLogger().info("Processed " + playersProcessed + " players, removed " + totalShieldsRemoved + " shields");
    }
    
    /**
     * Returns the configuration manager instance.
     * Used by other components to access configuration settings.
     * 
     * @return The ConfigManager instance
     */
    public ConfigManager getConfigManager() {
        return configManager;
    }
}
