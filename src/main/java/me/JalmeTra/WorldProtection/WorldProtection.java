/*
 * Plugin entry point. On enable, it ensures the data folder and config.yml exist, fills an empty
 * config with defaults and saves it, then registers the seven listeners and the /wp executor. On
 * disable, it saves through a fresh Methods, which rewrites whatever the file held when that
 * instance loaded it.
 */
package me.JalmeTra.WorldProtection;

import me.JalmeTra.WorldProtection.Block.BlockBreak;
import me.JalmeTra.WorldProtection.Block.BlockPlace;
import me.JalmeTra.WorldProtection.Commands.WP;
import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.Entity.EntityDamage;
import me.JalmeTra.WorldProtection.Entity.EntityExplode;
import me.JalmeTra.WorldProtection.Entity.FoodLevelChange;
import me.JalmeTra.WorldProtection.Player.PlayerDropItem;
import me.JalmeTra.WorldProtection.Player.PlayerPickupItem;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldProtection extends JavaPlugin {

    public void onEnable() {
        Methods methods = new Methods();

        PluginManager plManager = Bukkit.getPluginManager();

        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdirs();
        }

        // Order matters here. The file is created empty, createDefaults sees length 0 and fills
        // it, and saveConfig writes the result. On later starts the file is not empty, so only the
        // loaded values are rewritten.
        methods.createConfig();
        methods.createDefaults();
        methods.saveConfig();

        plManager.registerEvents(new PlayerDropItem(this), this);
        plManager.registerEvents(new PlayerPickupItem(this), this);
        plManager.registerEvents(new BlockBreak(this), this);
        plManager.registerEvents(new BlockPlace(this), this);
        plManager.registerEvents(new EntityDamage(this), this);
        plManager.registerEvents(new EntityExplode(this), this);
        plManager.registerEvents(new FoodLevelChange(this), this);

        this.getCommand("wp").setExecutor(new WP());
    }

    public void onDisable() {
        Methods methods = new Methods();
        methods.saveConfig();
    }
}
