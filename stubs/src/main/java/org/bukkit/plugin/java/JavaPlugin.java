// Stands in for the server's API: the base class of a plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The base class of a plugin: the server creates it, hands it its data folder and enables it.
 */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /**
     * Called by the server before the plugin is enabled.
     *
     * @param server The server
     * @param name The plugin's name from its plugin.yml
     * @param dataFolder The plugin's data folder
     */
    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.logger = Logger.getLogger(name);
    }

    /**
     * Called when the plugin is enabled.
     */
    public void onEnable() {
    }

    /**
     * Called when the plugin is disabled.
     */
    public void onDisable() {
    }

    /**
     * @return The server
     */
    public Server getServer() {
        return server;
    }

    /**
     * @return The plugin's logger, named after the plugin
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * Copies the config.yml bundled with the plugin into its data folder, unless one is there.
     */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads config.yml from the data folder anew; a missing file gives an empty configuration.
     */
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            // No defaults from the bundled config.yml are attached, unlike JavaPlugin, so a
            // missing key stays missing.
            config = new FileConfiguration(file.exists() ? Files.readString(file.toPath()) : "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @return The configuration last read by {@link #reloadConfig()}
     */
    public FileConfiguration getConfig() {
        // Null until reloadConfig runs; JavaPlugin's getConfig loads it on first call.
        return config;
    }
}
