/*
 * Cancels block placing for players without WProtection.Block.Place when the Place Block setting
 * is false and their world is listed under Enabled Worlds, then tells the player why. It reads a
 * fresh Methods on every event.
 */
package me.JalmeTra.WorldProtection.Block;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.Utilities.ChatUtilities;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace extends PluginListener implements Listener {

    public BlockPlace(WorldProtection pl) {
        super(pl);
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Methods methods = new Methods();
        ChatUtilities chatUtils = new ChatUtilities();

        if (!player.hasPermission("WProtection.Block.Place")) {
            // A true setting allows placing; otherwise the world name must equal an Enabled Worlds
            // entry exactly, case included, before the event is cancelled.
            if (methods.getBlockPlace())
                return;
            else if (!methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                    .contains(methods.getPlayerWorld(player)))
                return;
            event.setCancelled(true);
            chatUtils.sendMessage(player, "You aren't allowed to place blocks!");
            return;
        }
    }
}
