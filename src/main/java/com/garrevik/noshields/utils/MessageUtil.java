package com.garrevik.noshields.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Utility for sending configured messages to players.
 * Messages are written with '&' colour codes, which are turned into the server's before sending.
 */
public final class MessageUtil {
    
    private MessageUtil() {
    }
    
    /**
     * Sends a message to a player after translating its '&' colour codes.
     * Nothing is sent to a null player or for a null or empty message.
     * 
     * @param player The player to send the message to
     * @param message The message, with '&' colour codes
     */
    public static void sendMessage(Player player, String message) {
        if (player == null || message == null || message.isEmpty()) {
            return;
        }
        
        // A '&' not followed by a colour or format code, as in "R&D", is sent unchanged.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
}
