package com.garrevik.noshields.listeners;

import com.garrevik.noshields.config.ConfigManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;

/**
 * Listens for villager trade acquisitions and blocks shield-selling trades.
 * This prevents players from obtaining shields through villager trading.
 */
public class TradeListener implements Listener {
    
    private final ConfigManager configManager;
    
    /**
     * Creates a new TradeListener with the specified configuration manager.
     * 
     * @param configManager The configuration manager for accessing settings
     */
    public TradeListener(ConfigManager configManager) {
        this.configManager = configManager;
    }
    
    /**
     * Intercepts villager trade acquisitions and blocks shield-selling trades.
     * Cancels the event if a villager tries to acquire a shield trade.
     * 
     * @param event The VillagerAcquireTradeEvent fired when a villager acquires a new trade
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onVillagerAcquireTrade(VillagerAcquireTradeEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-trades")) {
            return;
        }
        
        try {
            // Validate recipe
            MerchantRecipe recipe = event.getRecipe();
            // A missing recipe is treated as nothing to block rather than as an error.
            if (recipe == null) {
                return;
            }
            
            ItemStack result = recipe.getResult();
            
            // Check if the trade result is a shield
            if (result != null && result.getType() == Material.SHIELD) {
                // Cancel the trade acquisition
                event.setCancelled(true);
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                // The villager's server logger is used when it can be reached; otherwise the error
                // goes to stderr.
                if (event.getEntity() != null && event.getEntity().getServer() != null) {
                    event.getEntity().getServer().getLogger().warning("Error in TradeListener.onVillagerAcquireTrade: " + e.getMessage());
                } else {
                    System.err.println("Error in TradeListener.onVillagerAcquireTrade: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in TradeListener.onVillagerAcquireTrade: " + e.getMessage());
            }
        }
    }
}
