/*
 * Cancels block breaking for players without the WProtection.Block.Break permission, but only when
 * the Break Block setting is false and the player's world is in the Enabled Worlds list. Each
 * event builds a new Methods, so every check reads config.yml as it is on disk at that moment.
 */
package me.JalmeTra.WorldProtection.Block;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.Utilities.ChatUtilities;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak extends PluginListener implements Listener {

    public BlockBreak(WorldProtection pl) {
        super(pl);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Methods methods = new Methods();
        ChatUtilities chatUtils = new ChatUtilities();

        if (!player.hasPermission("WProtection.Block.Break")) {
            // A true setting means breaking is allowed, so the event passes untouched.
            if (methods.getBlockBreak()) {
                return;
            } else if (!methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                    .contains(methods.getPlayerWorld(player))) {
                return;
            }
            System.out.println("Block Break 4");
            event.setCancelled(true);
            chatUtils.sendMessage(player, "You aren't allowed to break blocks!");
            return;
        }
    }
}
