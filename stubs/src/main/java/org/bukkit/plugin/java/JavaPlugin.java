// Stand-in for the Bukkit API (see the README): a plug-in described by the plugin.yml that its own
// class loader finds.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private final String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public JavaPlugin() {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        name = (String) description.get("name");
        if (description.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                commands.put(command.toString(), new PluginCommand(command.toString()));
            }
        }
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
