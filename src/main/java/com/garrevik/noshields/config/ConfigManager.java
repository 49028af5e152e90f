package com.garrevik.noshields.config;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Manages plugin configuration loading, message retrieval, and feature flag checking.
 * Provides centralized access to all configuration settings with fallback support for invalid configs.
 */
public class ConfigManager {
    
    private final JavaPlugin plugin;
    /**
     * Not final: loadConfig replaces it on every reload.
     */
    private FileConfiguration config;
    
    /**
     * Creates a new ConfigManager and loads the initial configuration.
     * 
     * @param plugin The owning plugin instance
     */
    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        loadConfig();
    }
    
    /**
     * Loads or reloads the configuration from disk.
     * Creates default config if it doesn't exist and validates all settings.
     * If config loading fails, falls back to the plugin's current configuration.
     */
    public void loadConfig() {
        try {
            // Save default config if it doesn't exist
            plugin.saveDefaultConfig();
            
            // Reload configuration from disk
            plugin.reloadConfig();
            // reloadConfig comes first so getConfig returns the file's current contents instead of
            // the cached copy.
            config = plugin.getConfig();
            
            // Validate configuration
            validateConfiguration();
            
        } catch (Exception e) {
            plugin.getLogger().severe("Failed to load configuration: " + e.getMessage());
            e.printStackTrace();
            
            // Fall back to the plugin's current configuration
            config = plugin.getConfig();
        }
    }
    
    /**
     * Validates the configuration and logs warnings for missing or invalid values.
     */
    private void validateConfiguration() {
        if (config == null) {
            plugin.getLogger().warning("Configuration is null, using defaults");
            return;
        }
        
        // Validate required message keys
        String[] messageKeys = {
            "crafting-blocked",
            "equip-blocked",
            "pickup-blocked",
            "removed-from-inventory",
            "trade-blocked"
        };
        
        for (String key : messageKeys) {
            String message = config.getString("messages." + key);
            if (message == null || message.isEmpty()) {
                plugin.getLogger().warning("Missing or empty message configuration: messages." + key);
            }
        }
        
        // Validate feature flags (should be boolean)
        String[] featureKeys = {
            "block-crafting",
            "block-equipping",
            "block-pickup",
            "block-trades",
            "remove-on-startup"
        };
        
        for (String key : featureKeys) {
            // A missing flag only logs a warning; isFeatureEnabled then treats it as true.
            if (!config.isSet("features." + key)) {
                plugin.getLogger().warning("Missing feature configuration: features." + key + " (defaulting to true)");
            } else if (!config.isBoolean("features." + key)) {
                // A non-boolean value is reported but not corrected; getBoolean with a default
                // returns that default, true, for such a value.
                plugin.getLogger().warning("Invalid feature configuration type for features." + key + " (expected boolean)");
            }
        }
    }
    
    /**
     * Retrieves a configured message by key.
     * Returns a default error message if the key is not found.
     * 
     * @param key The message key (without "messages." prefix)
     * @return The message string, or a default error message if not found
     */
    public String getMessage(String key) {
        if (key == null || key.isEmpty()) {
            plugin.getLogger().warning("Attempted to get message with null or empty key");
            // The same fallback text is used for a bad key, a missing or empty entry, and a lookup
            // error, so the player always gets some message.
            return "&cShields are not allowed on this server!"; // Default fallback
        }
        
        try {
            String message = config.getString("messages." + key);
            if (message == null || message.isEmpty()) {
                plugin.getLogger().warning("Message key not found or empty in config: " + key);
                return "&cShields are not allowed on this server!"; // Default fallback
            }
            return message;
        } catch (Exception e) {
            plugin.getLogger().warning("Error retrieving message for key '" + key + "': " + e.getMessage());
            return "&cShields are not allowed on this server!"; // Default fallback
        }
    }
    
    /**
     * Checks if a specific feature is enabled in the configuration.
     * 
     * @param key The feature key (without "features." prefix)
     * @return true if feature is enabled, false otherwise
     */
    public boolean isFeatureEnabled(String key) {
        if (key == null || key.isEmpty()) {
            plugin.getLogger().warning("Attempted to check feature with null or empty key");
            // Every failure path returns true, so bad input or a broken config leaves a
            // restriction on instead of silently lifting it.
            return true; // Default to enabled
        }
        
        try {
            // getBoolean already handles missing keys by returning the default value (second parameter)
            return config.getBoolean("features." + key, true);
        } catch (Exception e) {
            plugin.getLogger().warning("Error checking feature '" + key + "': " + e.getMessage() + " (defaulting to true)");
            return true; // Default to enabled
        }
    }
    
    /**
     * Reloads the configuration from disk.
     */
    public void reload() {
        loadConfig();
    }
}
