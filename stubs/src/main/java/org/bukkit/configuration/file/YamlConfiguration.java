// Stand-in for the Bukkit API (see the README): reads a YAML file through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    /** An empty configuration when the file is missing, empty or not YAML. */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
            Object data = new Yaml().load(in);
            if (data instanceof Map) {
                config.root = (Map<Object, Object>) data;
            }
        } catch (IOException | YAMLException e) {
            // The configuration stays empty.
        }
        return config;
    }
}
