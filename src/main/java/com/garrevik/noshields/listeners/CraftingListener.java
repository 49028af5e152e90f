package com.garrevik.noshields.listeners;

import com.garrevik.noshields.config.ConfigManager;
import com.garrevik.noshields.utils.MessageUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listens for shield crafting attempts and blocks them.
 */
public class CraftingListener implements Listener {
    
    private final ConfigManager configManager;
    
    /**
     * Creates a new CraftingListener with the specified configuration manager.
     * 
     * @param configManager The configuration manager for accessing settings and messages
     */
    public CraftingListener(ConfigManager configManager) {
        // Holds the shared instance; the flag is read again on every event, so toggles take effect
        // after a reload without registering again.
        this.configManager = configManager;
    }
    
    /**
     * Intercepts crafting preparation to block shield crafting.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The PrepareItemCraftEvent fired when crafting is being prepared
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-crafting")) {
            return;
        }
        
        try {
            // Validate inventory and result
            if (event.getInventory() == null) {
                return;
            }
            
            ItemStack result = event.getInventory().getResult();
            if (result != null && result.getType() == Material.SHIELD) {
                // Set result to null to prevent the item from being crafted
                event.getInventory().setResult(null);
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                if (event.getView() != null && event.getView().getPlayer() instanceof Player) {
                    Player player = (Player) event.getView().getPlayer();
                    player.getServer().getLogger().warning("Error in CraftingListener.onPrepareCraft for player " + 
                        player.getName() + ": " + e.getMessage());
                } else {
                    // Falls back to stderr when the viewer is not a Player and so has no server
                    // logger to reach.
                    System.err.println("Error in CraftingListener.onPrepareCraft: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in CraftingListener.onPrepareCraft: " + e.getMessage());
            }
        }
    }
    
    /**
     * Prevents shield crafting completion and notifies the player.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The CraftItemEvent fired when an item is crafted
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCraftItem(CraftItemEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-crafting")) {
            return;
        }
        
        try {
            // Validate recipe and result
            if (event.getRecipe() == null) {
                return;
            }
            
            // Checks the recipe's result, not the inventory result slot, so it still catches the
            // shield after onPrepareCraft has cleared that slot.
            ItemStack result = event.getRecipe().getResult();
            if (result != null && result.getType() == Material.SHIELD) {
                // Cancel the crafting event
                event.setCancelled(true);
                
                // Send message to player
                if (event.getWhoClicked() instanceof Player) {
                    Player player = (Player) event.getWhoClicked();
                    try {
                        String message = configManager.getMessage("crafting-blocked");
                        MessageUtil.sendMessage(player, message);
                    } catch (Exception msgError) {
                        player.getServer().getLogger().warning("Failed to send crafting blocked message to player " + 
                            player.getName() + ": " + msgError.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                if (event.getWhoClicked() instanceof Player) {
                    Player player = (Player) event.getWhoClicked();
                    player.getServer().getLogger().warning("Error in CraftingListener.onCraftItem for player " + 
                        player.getName() + ": " + e.getMessage());
                } else {
                    System.err.println("Error in CraftingListener.onCraftItem: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in CraftingListener.onCraftItem: " + e.getMessage());
            }
        }
    }
}
