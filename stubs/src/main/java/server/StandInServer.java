// Stand-in for a Minecraft server (see the README): loads the plug-in jars named on the command
// line, then turns each line typed on standard input into a player, an event or a command.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, Function<Player, Event>> playerEvents = Map.of("break", BlockBreakEvent::new,
            "place", BlockPlaceEvent::new, "drop", PlayerDropItemEvent::new, "pickup", PlayerPickupItemEvent::new,
            "hunger", FoodLevelChangeEvent::new);

    public static void main(String[] args) throws Exception {
        for (String jar : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()},
                    StandInServer.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                    .getDeclaredConstructor().newInstance();
            // Each plug-in is enabled as soon as its jar is loaded, unlike Bukkit, which calls
            // onLoad on every plug-in before enabling any.
            plugin.onEnable();
            plugins.add(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                handle(line.trim().split("\\s+"));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                System.out.println("can't read: " + line);
            }
        }
        for (JavaPlugin plugin : plugins) {
            // Plug-ins are disabled in load order, unlike Bukkit, which disables them in reverse.
            plugin.onDisable();
        }
    }

    private static void handle(String[] words) {
        if (playerEvents.containsKey(words[0])) {
            fire(playerEvents.get(words[0]).apply(player(words[1])));
        } else if (words[0].equals("player")) {
            players.put(words[1], new Player(words[1], new World(words[2]),
                    Arrays.copyOfRange(words, 3, words.length)));
        } else if (words[0].equals("hit")) {
            fire(new EntityDamageByEntityEvent(player(words[1]), player(words[2])));
        } else if (words[0].equals("explode")) {
            fire(new EntityExplodeEvent(new Entity(EntityType.valueOf(words[1]), new World(words[2]))));
        } else if (words[1].startsWith("/")) {
            command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else {
            throw new IllegalArgumentException("can't read: " + String.join(" ", words));
        }
    }

    private static void command(Player sender, String label, String[] args) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                // The executor's result is dropped, whereas Bukkit sends the command's usage from
                // plugin.yml when the executor returns false.
                command.execute(sender, label, args);
                return;
            }
        }
        System.out.println("unknown command: /" + label);
    }

    private static void fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        System.out.println(event.isCancelled() ? "cancelled" : "allowed");
    }

    private static Player player(String name) {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("unknown player: " + name);
        }
        return players.get(name);
    }
}
