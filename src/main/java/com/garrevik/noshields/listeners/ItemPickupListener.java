package com.garrevik.noshields.listeners;

import com.garrevik.noshields.config.ConfigManager;
import com.garrevik.noshields.utils.MessageUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listens for item pickup events and prevents players from picking up shields.
 * This prevents shields from entering inventories through normal gameplay.
 */
public class ItemPickupListener implements Listener {
    
    /** Least time between two pickup-blocked messages to one player. */
    private static final long MESSAGE_INTERVAL_MILLIS = 3000;
    
    private final ConfigManager configManager;
    private final Map<UUID, Long> lastMessageTimes = new HashMap<>();
    
    /**
     * Creates a new ItemPickupListener with the specified configuration manager.
     * 
     * @param configManager The configuration manager for accessing settings and messages
     */
    public ItemPickupListener(ConfigManager configManager) {
        this.configManager = configManager;
    }
    
    /**
     * Intercepts item pickup attempts and blocks shield pickup.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The EntityPickupItemEvent fired when an entity attempts to pick up an item
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onItemPickup(EntityPickupItemEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-pickup")) {
            return;
        }
        
        try {
            // Validate entity is a player
            if (!(event.getEntity() instanceof Player)) {
                return;
            }
            
            Player player = (Player) event.getEntity();
            if (player == null) {
                return;
            }
            
            // Validate item
            if (event.getItem() == null || event.getItem().getItemStack() == null) {
                return;
            }
            
            ItemStack item = event.getItem().getItemStack();
            
            // Check if picked up item is a shield
            if (item.getType() == Material.SHIELD) {
                // Cancel the pickup event
                event.setCancelled(true);
                
                // The event fires every tick while a shield is in reach, so tell the player once
                // per interval
                long now = System.currentTimeMillis();
                Long lastMessageTime = lastMessageTimes.get(player.getUniqueId());
                if (lastMessageTime != null && now - lastMessageTime < MESSAGE_INTERVAL_MILLIS) {
                    return;
                }
                lastMessageTimes.put(player.getUniqueId(), now);
                
                try {
                    String message = configManager.getMessage("pickup-blocked");
                    MessageUtil.sendMessage(player, message);
                } catch (Exception msgError) {
                    player.getServer().getLogger().warning("Failed to send pickup blocked message to player " + 
                        player.getName() + ": " + msgError.getMessage());
                }
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                if (event.getEntity() instanceof Player) {
                    Player player = (Player) event.getEntity();
                    if (player != null) {
                        player.getServer().getLogger().warning("Error in ItemPickupListener.onItemPickup for player " + 
                            player.getName() + ": " + e.getMessage());
                    } else {
                        System.err.println("Error in ItemPickupListener.onItemPickup: " + e.getMessage());
                    }
                } else {
                    System.err.println("Error in ItemPickupListener.onItemPickup: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in ItemPickupListener.onItemPickup: " + e.getMessage());
            }
        }
    }
}
