// Stands in for the server's API: a configuration read from YAML.
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from YAML, whose values are reached by dotted paths such as
 * "features.block-pickup".
 */
public class FileConfiguration {

    private final Object root;

    /**
     * Reads a configuration from YAML text.
     *
     * @param yaml The YAML text; empty text gives an empty configuration
     */
    public FileConfiguration(String yaml) {
        this.root = new Yaml().load(yaml);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            // A top level that is not a map reads as empty here, where YamlConfiguration fails to
            // load it.
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * @param path The dotted path
     * @return The value as text, or null if it is missing
     */
    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * @param path The dotted path
     * @param def The value to return when the path is missing or not a boolean
     * @return The boolean value, or def
     */
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * @param path The dotted path
     * @return Whether the path holds a value
     */
    public boolean isSet(String path) {
        return get(path) != null;
    }

    /**
     * @param path The dotted path
     * @return Whether the path holds a boolean
     */
    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }
}
