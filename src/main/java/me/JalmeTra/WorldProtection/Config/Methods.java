/*
 * Wraps config.yml at plugins/WorldProtection/config.yml, a path resolved against the server's
 * working directory. The constructor loads the YAML into fileConfig. At startup, createConfig,
 * createDefaults and saveConfig run in that order, so an empty file gets the default worlds and
 * flags and is written out. Each getter reads one boolean flag, where true means the action is
 * allowed. The world helpers return the names that the listeners look up in the Enabled Worlds
 * list.
 */
package me.JalmeTra.WorldProtection.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Methods {

    public File config;
    public FileConfiguration fileConfig;
    /**
     * Holds the default world names; createDefaults is the only method that fills it.
     */
    private ArrayList<String> worlds = new ArrayList<String>();

    public Methods() {
        this.config = new File("plugins/WorldProtection/config.yml");
        this.fileConfig = YamlConfiguration.loadConfiguration(this.config);
    }

    public void createConfig() {
        try {
            // When the file already exists, createNewFile returns false and leaves it alone, so
            // existing settings survive. It throws if the parent folder is missing, which is why
            // onEnable creates the data folder first.
            this.config.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void createDefaults() {
        // File.length is 0 both for an empty file and for a missing one, and only then are
        // defaults applied. The values are set in memory only and reach disk through saveConfig.
        if (this.config.length() == 0) {
            worlds.add("world");
            worlds.add("world_nether");
            worlds.add("world_the_end");

            fileConfig.set("WorldProtection.Enabled Worlds", worlds);

            fileConfig.set("WorldProtection.Player.ItemDrop", true);
            fileConfig.set("WorldProtection.Player.ItemPickup", true);
            fileConfig.set("WorldProtection.Player.Break Block", true);
            fileConfig.set("WorldProtection.Player.Place Block", true);
            fileConfig.set("WorldProtection.Player.Hunger", false);
            fileConfig.set("WorldProtection.Player.PVP", false);

            fileConfig.set("WorldProtection.Mobs.Creeper Explosion", false);

            fileConfig.set("WorldProtection.Entity.TNT Explosion", false);
            fileConfig.set("WorldProtection.Entity.TNT Minecart Explosion", false);
        } else {
            return;
        }
    }

    public void saveConfig() {
        try {
            this.fileConfig.save(this.config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        if (this.config == null) {
            this.config = new File("plugins/WorldProtection/config.yml");
            this.fileConfig = YamlConfiguration.loadConfiguration(this.config);
            createDefaults();
        } else {
            this.fileConfig = YamlConfiguration.loadConfiguration(this.config);
            createDefaults();
        }
    }

    // Player //
    public boolean getPVP() {
        // getBoolean gives false for a missing key, and the listeners read false as not allowed.
        return fileConfig.getBoolean("WorldProtection.Player.PVP");
    }

    public boolean getHunger() {
        return fileConfig.getBoolean("WorldProtection.Player.Hunger");
    }

    // Entity //
    public boolean getMinecartTNT() {
        return fileConfig.getBoolean("WorldProtection.Entity.TNT Minecart Explosion");
    }

    public boolean getTNT() {
        return fileConfig.getBoolean("WorldProtection.Entity.TNT Explosion");
    }

    public boolean getItemDrop() {
        return fileConfig.getBoolean("WorldProtection.Player.ItemDrop");
    }

    public boolean getItemPickup() {
        return fileConfig.getBoolean("WorldProtection.Player.ItemPickup");
    }

    public boolean getCreeperExplosion() {
        return fileConfig.getBoolean("WorldProtection.Mobs.Creeper Explosion");
    }

    public boolean getBlockBreak() {
        return fileConfig.getBoolean("WorldProtection.Player.Break Block");
    }

    public boolean getBlockPlace() {
        return fileConfig.getBoolean("WorldProtection.Player.Place Block");
    }

    // World //
    public String getPlayerWorld(Player player) {
        return player.getWorld().getName();
    }

    public String getEntityWorld(Entity entity) {
        return entity.getWorld().getName();
    }
}
