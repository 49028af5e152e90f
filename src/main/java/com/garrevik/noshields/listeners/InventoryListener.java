package com.garrevik.noshields.listeners;

import com.garrevik.noshields.NoShieldsPlugin;
import com.garrevik.noshields.config.ConfigManager;
import com.garrevik.noshields.utils.MessageUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Listens for inventory-related events to prevent shield equipping and dropping.
 * Monitors inventory clicks, hand swaps, and item drops to enforce shield restrictions.
 */
public class InventoryListener implements Listener {
    
    private final NoShieldsPlugin plugin;
    private final ConfigManager configManager;
    
    /**
     * Creates a new InventoryListener with the specified plugin and configuration manager.
     * 
     * @param plugin The owning plugin instance
     * @param configManager The configuration manager for accessing settings and messages
     */
    public InventoryListener(NoShieldsPlugin plugin, ConfigManager configManager) {
        this.plugin = plugin;
        this.configManager = configManager;
    }
    
    /**
     * Intercepts inventory clicks to prevent shield equipping.
     * Handles shift-clicking shields, the off-hand and number keys, and placing shields into armor
     * or off-hand slots.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The InventoryClickEvent fired when a player clicks in their inventory
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-equipping")) {
            return;
        }
        
        try {
            // Validate player
            if (!(event.getWhoClicked() instanceof Player)) {
                return;
            }
            
            Player player = (Player) event.getWhoClicked();
            if (player == null) {
                return;
            }
            
            ItemStack clickedItem = event.getCurrentItem();
            // A number key brings the item from that hotbar slot instead of the cursor
            ItemStack cursorItem = event.getClick() == ClickType.NUMBER_KEY
                ? player.getInventory().getItem(event.getHotbarButton()) : event.getCursor();
            // Slots 36-40 are armor and off-hand slots only in the player's own inventory
            boolean playerInventory = event.getClickedInventory() instanceof PlayerInventory;
            
            // Check if trying to place shield in off-hand slot (slot 40)
            if (playerInventory && event.getSlot() == 40) {
                if (cursorItem != null && cursorItem.getType() == Material.SHIELD) {
                    event.setCancelled(true);
                    try {
                        String message = configManager.getMessage("equip-blocked");
                        MessageUtil.sendMessage(player, message);
                    } catch (Exception msgError) {
                        plugin.getLogger().warning("Failed to send equip blocked message to player " + 
                            player.getName() + ": " + msgError.getMessage());
                    }
                    return;
                }
            }
            
            // Block any shift-click on a shield, and the off-hand key pressed over one
            if ((event.isShiftClick() || event.getClick() == ClickType.SWAP_OFFHAND)
                && clickedItem != null && clickedItem.getType() == Material.SHIELD) {
                event.setCancelled(true);
                try {
                    String message = configManager.getMessage("equip-blocked");
                    MessageUtil.sendMessage(player, message);
                } catch (Exception msgError) {
                    plugin.getLogger().warning("Failed to send equip blocked message to player " + 
                        player.getName() + ": " + msgError.getMessage());
                }
                return;
            }
            
            // Check if trying to place shield in armor slots
            if (cursorItem != null && cursorItem.getType() == Material.SHIELD) {
                // Check if trying to place in any armor slot (slots 36-39 for armor, 40 for off-hand)
                if (playerInventory && event.getSlot() >= 36 && event.getSlot() <= 40) {
                    event.setCancelled(true);
                    try {
                        String message = configManager.getMessage("equip-blocked");
                        MessageUtil.sendMessage(player, message);
                    } catch (Exception msgError) {
                        plugin.getLogger().warning("Failed to send equip blocked message to player " + 
                            player.getName() + ": " + msgError.getMessage());
                    }
                    return;
                }
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                if (event.getWhoClicked() instanceof Player) {
                    Player player = (Player) event.getWhoClicked();
                    if (player != null && plugin != null) {
                        plugin.getLogger().warning("Error in InventoryListener.onInventoryClick for player " + 
                            player.getName() + ": " + e.getMessage());
                    } else {
                        System.err.println("Error in InventoryListener.onInventoryClick: " + e.getMessage());
                    }
                } else {
                    System.err.println("Error in InventoryListener.onInventoryClick: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in InventoryListener.onInventoryClick: " + e.getMessage());
            }
        }
    }
    
    /**
     * Intercepts hand swaps to prevent swapping shields between hands.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The PlayerSwapHandItemsEvent fired when a player swaps hand items
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onHandSwap(PlayerSwapHandItemsEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-equipping")) {
            return;
        }
        
        try {
            Player player = event.getPlayer();
            if (player == null) {
                return;
            }
            
            ItemStack offHandItem = event.getOffHandItem();
            ItemStack mainHandItem = event.getMainHandItem();
            
            // Check if either hand contains a shield
            if ((offHandItem != null && offHandItem.getType() == Material.SHIELD) ||
                (mainHandItem != null && mainHandItem.getType() == Material.SHIELD)) {
                
                // Cancels if a shield is on either side of the swap, so a shield cannot be moved
                // out of the off-hand this way either.
                event.setCancelled(true);
                try {
                    String message = configManager.getMessage("equip-blocked");
                    MessageUtil.sendMessage(player, message);
                } catch (Exception msgError) {
                    if (plugin != null) {
                        plugin.getLogger().warning("Failed to send equip blocked message to player " + 
                            player.getName() + ": " + msgError.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                Player player = event.getPlayer();
                if (player != null && plugin != null) {
                    plugin.getLogger().warning("Error in InventoryListener.onHandSwap for player " + 
                        player.getName() + ": " + e.getMessage());
                } else {
                    System.err.println("Error in InventoryListener.onHandSwap: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in InventoryListener.onHandSwap: " + e.getMessage());
            }
        }
    }
    
    /**
     * Removes shields dropped on the ground.
     * Wrapped in try-catch so errors are logged instead of propagated.
     * 
     * @param event The PlayerDropItemEvent fired when a player drops an item
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onItemDrop(PlayerDropItemEvent event) {
        // Validate event
        if (event == null) {
            return;
        }
        
        // Check feature flag
        if (configManager == null || !configManager.isFeatureEnabled("block-equipping")) {
            return;
        }
        
        try {
            // Validate item drop
            if (event.getItemDrop() == null) {
                return;
            }
            
            ItemStack droppedItem = event.getItemDrop().getItemStack();
            
            if (droppedItem != null && droppedItem.getType() == Material.SHIELD) {
                // Immediately remove the dropped item entity
                try {
                    // Deletes the item entity instead of cancelling the drop, so the shield leaves
                    // the inventory and is destroyed rather than returned to the player.
                    event.getItemDrop().remove();
                } catch (Exception removeError) {
                    if (plugin != null) {
                        plugin.getLogger().warning("Failed to remove dropped shield: " + removeError.getMessage());
                    }
                }
                
                // Send message to the dropping player
                Player player = event.getPlayer();
                if (player != null) {
                    try {
                        // Reuses the equip-blocked text; there is no separate message key for
                        // drops.
                        String message = configManager.getMessage("equip-blocked");
                        MessageUtil.sendMessage(player, message);
                    } catch (Exception msgError) {
                        if (plugin != null) {
                            plugin.getLogger().warning("Failed to send equip blocked message to player " + 
                                player.getName() + ": " + msgError.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Log any exception that occurred while handling the event
            try {
                Player player = event.getPlayer();
                if (player != null && plugin != null) {
                    plugin.getLogger().warning("Error in InventoryListener.onItemDrop for player " + 
                        player.getName() + ": " + e.getMessage());
                } else {
                    System.err.println("Error in InventoryListener.onItemDrop: " + e.getMessage());
                }
            } catch (Exception logError) {
                // Last resort - just print to console
                System.err.println("Critical error in InventoryListener.onItemDrop: " + e.getMessage());
            }
        }
    }
}
