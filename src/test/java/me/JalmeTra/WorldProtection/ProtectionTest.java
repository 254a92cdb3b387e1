/*
 * Drives one enabled plug-in through the stub event bus and the /wp command, checking which player
 * actions, hits and explosions are cancelled, which messages are sent, and how permissions, flags
 * and worlds let them through. The plug-in is enabled once for the class, while the config file is
 * deleted and rewritten before each test and inside some loops. Each check builds fresh players,
 * so their message lists start empty.
 */
package me.JalmeTra.WorldProtection;

import static org.bukkit.entity.EntityType.CREEPER;
import static org.bukkit.entity.EntityType.MINECART_TNT;
import static org.bukkit.entity.EntityType.PLAYER;
import static org.bukkit.entity.EntityType.PRIMED_TNT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.function.Function;

import me.JalmeTra.WorldProtection.Config.Methods;

import org.bukkit.Bukkit;
import org.bukkit.World;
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
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The listeners and /wp of one enabled plug-in, with "world" alone listed under Enabled Worlds. */
public class ProtectionTest {

    /**
     * How the plug-in's prefix prints with the stub ChatColor codes: a BLACK bracket, the name in
     * AQUA, a BLACK bracket, then WHITE for the message.
     */
    private static final String PREFIX = "\u00a70[\u00a7bWorldProtection\u00a70] \u00a7f";
    private static final World WORLD = new World("world");
    private static final World OTHER = new World("other");
    /**
     * Kept in the same order as the three explosion flags in
     * eachExplosionTypeHasItsOwnFlagAndNoOtherTypeIsCancelled, which pairs them by index.
     */
    private static final List<EntityType> EXPLOSIVES = List.of(PRIMED_TNT, CREEPER, MINECART_TNT);

    /**
     * An action that is cancelled by default in a listed world: the permission that lets its
     * player through, the flag path under WorldProtection that allows it for everyone, and a
     * factory that builds the event around that player.
     */
    private record Action(String permission, String flag, Function<Player, Event> event) {
    }

    /**
     * For PVP the given player is the victim and Alex, in the same world, is the attacker, because
     * a hit is judged by the victim's permission and world.
     */
    private static final List<Action> ACTIONS = List.of(
            new Action("WProtection.Block.Break", "Player.Break Block", BlockBreakEvent::new),
            new Action("WProtection.Block.Place", "Player.Place Block", BlockPlaceEvent::new),
            new Action("WProtection.Item.Drop", "Player.ItemDrop", PlayerDropItemEvent::new),
            new Action("WProtection.Item.Pickup", "Player.ItemPickup", PlayerPickupItemEvent::new),
            new Action("WProtection.Player.Hunger", "Player.Hunger", FoodLevelChangeEvent::new),
            new Action("WProtection.Player.PVP", "Player.PVP",
                    victim -> new EntityDamageByEntityEvent(new Player("Alex", WORLD), victim)));

    private static WorldProtection plugin;

    @BeforeClass
    public static void enable() {
        // Enabled once for the class, because a second onEnable would register the listeners
        // again, so each handler would run twice per event and every reply would appear twice.
        plugin = new WorldProtection();
        plugin.onEnable();
    }

    /** Lists "world" and sets these flags true; every other flag is missing, so false. */
    @Before
    public void settings() {
        settings(new String[0]);
    }

    private static void settings(String... trueFlags) {
        // Deleting first means a flag set true by an earlier call, even in the same test, does not
        // carry over; a file that is already missing is no error.
        new File("plugins/WorldProtection/config.yml").delete();
        Methods methods = new Methods();
        methods.fileConfig.set("WorldProtection.Enabled Worlds", List.of("world"));
        for (String flag : trueFlags) {
            methods.fileConfig.set("WorldProtection." + flag, true);
        }
        methods.saveConfig();
    }

    private static boolean cancelled(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private static void assertProtected(Function<Player, Event> action, String... messages) {
        Player steve = new Player("Steve", WORLD);
        assertTrue(cancelled(action.apply(steve)));
        // The whole list is compared, so an empty messages argument asserts that the player was
        // told nothing, and any extra or repeated reply fails.
        assertEquals(List.of(messages), steve.getReceivedMessages());
    }

    private static EntityExplodeEvent explosion(EntityType type, World world) {
        return new EntityExplodeEvent(new Entity(type, world));
    }

    private static List<String> wp(Player sender, String... args) {
        // Goes straight to the executor the plug-in set on the stub PluginCommand; if plugin.yml
        // declares no wp, getCommand gives null and this line throws.
        plugin.getCommand("wp").execute(sender, "wp", args);
        return sender.getReceivedMessages();
    }

    @Test
    public void reloadAnswers() {
        assertEquals(List.of(PREFIX + "Config has been reloaded!"),
                wp(new Player("Admin", WORLD, "WProtection.Config.Reload"), "reload"));
    }

    @Test
    public void blockBreakIsCancelled() {
        assertProtected(BlockBreakEvent::new, PREFIX + "You aren't allowed to break blocks!");
    }

    @Test
    public void blockPlaceIsCancelled() {
        assertProtected(BlockPlaceEvent::new, PREFIX + "You aren't allowed to place blocks!");
    }

    @Test
    public void itemDropIsCancelled() {
        assertProtected(PlayerDropItemEvent::new, PREFIX + "You aren't allowed to drop items.");
    }

    @Test
    public void itemPickupIsCancelledSilently() {
        assertProtected(PlayerPickupItemEvent::new);
    }

    @Test
    public void hungerIsCancelledSilently() {
        assertProtected(FoodLevelChangeEvent::new);
    }

    @Test
    public void pvpIsCancelledAndTheAttackerIsTold() {
        Player attacker = new Player("Alex", WORLD);
        Player victim = new Player("Steve", WORLD);
        assertTrue(cancelled(new EntityDamageByEntityEvent(attacker, victim)));
        assertEquals(List.of(PREFIX + "PVP is not enabled in this world!"), attacker.getReceivedMessages());
        assertEquals(List.of(), victim.getReceivedMessages());
    }

    @Test
    public void explosionsAreCancelled() {
        for (EntityType type : EXPLOSIVES) {
            assertTrue(type.name(), cancelled(explosion(type, WORLD)));
        }
    }

    @Test
    public void theBypassPermissionLetsEachActionThrough() {
        for (Action action : ACTIONS) {
            // Each player holds only its own action's permission, for example
            // WProtection.Item.Drop for a drop event, while every flag is still false.
            assertFalse(action.permission, cancelled(action.event.apply(new Player("Steve", WORLD, action.permission))));
        }
    }

    @Test
    public void aTrueFlagLetsEachActionThrough() {
        for (Action action : ACTIONS) {
            // The file is rewritten for each action so that only its flag is true, for example
            // only Player.Hunger for the hunger event.
            settings(action.flag);
            assertFalse(action.flag, cancelled(action.event.apply(new Player("Steve", WORLD))));
        }
    }

    @Test
    public void aWorldNotListedIsNeverProtected() {
        for (Action action : ACTIONS) {
            // All flags are false here, so only the world keeps these events from being cancelled.
            assertFalse(action.flag, cancelled(action.event.apply(new Player("Steve", OTHER))));
        }
        for (EntityType type : EXPLOSIVES) {
            assertFalse(type.name(), cancelled(explosion(type, OTHER)));
        }
    }

    @Test
    public void pvpIsCheckedOnlyPlayerOnPlayerByTheVictimsPermissionAndWorld() {
        Player steve = new Player("Steve", WORLD);
        Entity creeper = new Entity(CREEPER, WORLD);
        assertFalse(cancelled(new EntityDamageByEntityEvent(creeper, steve)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(steve, creeper)));
        // The attacker's bypass permission does not help, because only the victim's permission
        // counts.
        assertTrue(cancelled(new EntityDamageByEntityEvent(new Player("Admin", WORLD, "WProtection.Player.PVP"), steve)));
        // The attacker is in the unlisted world but the victim is in a listed one, so the hit is
        // still cancelled.
        assertTrue(cancelled(new EntityDamageByEntityEvent(new Player("Alex", OTHER), steve)));
    }

    @Test
    public void eachExplosionTypeHasItsOwnFlagAndNoOtherTypeIsCancelled() {
        // With every flag false, an explosion by a type outside the three is still allowed.
        assertFalse(cancelled(explosion(PLAYER, WORLD)));
        String[] flags = {"Entity.TNT Explosion", "Mobs.Creeper Explosion", "Entity.TNT Minecart Explosion"};
        for (int i = 0; i < flags.length; i++) {
            settings(flags[i]);
            for (int j = 0; j < flags.length; j++) {
                // An explosion is expected to be cancelled exactly when the types differ: for i =
                // 1 only Mobs.Creeper Explosion is true, so CREEPER passes while PRIMED_TNT and
                // MINECART_TNT are cancelled.
                assertEquals(flags[i] + " / " + EXPLOSIVES.get(j), i != j, cancelled(explosion(EXPLOSIVES.get(j), WORLD)));
            }
        }
    }

    @Test
    public void wpGivesTheHintOrTheNoPermissionMessage() {
        assertEquals(List.of(PREFIX + "You don't have permission to perform this command!"),
                wp(new Player("Steve", WORLD), "reload"));
        // No argument, a misspelt one and one too many all get the same usage line, even from a
        // sender allowed to reload.
        for (String[] args : new String[][] {{}, {"relaod"}, {"reload", "now"}}) {
            assertEquals(List.of("\u00a7c/wp reload"), wp(new Player("Admin", WORLD, "WProtection.Config.Reload"), args));
        }
    }
}
