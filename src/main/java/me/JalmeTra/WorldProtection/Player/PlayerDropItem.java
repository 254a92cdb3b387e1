/*
 * Cancels a player's item drop and tells them why, but only when all three checks hold: the player
 * lacks the drop permission, getItemDrop() returns false, and the player's world is in the enabled
 * worlds list.
 */
package me.JalmeTra.WorldProtection.Player;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.Utilities.ChatUtilities;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem extends PluginListener implements Listener {

  public PlayerDropItem(WorldProtection pl) {
    super(pl);
  }

  @EventHandler
  public void onPlayerDropItem(PlayerDropItemEvent event) {
    Player player = event.getPlayer();
    Methods methods = new Methods();
    ChatUtilities chatUtils = new ChatUtilities();
    if (!player.hasPermission("WProtection.Item.Drop")
            && !methods.getItemDrop()
            && methods.fileConfig.getStringList("WorldProtection.Enabled Worlds").contains(methods.getPlayerWorld(player))) {
      // Cancelling keeps the item with the player, and ChatUtilities puts the plugin tag before
      // the message.
      event.setCancelled(true);
      chatUtils.sendMessage(player, "You aren't allowed to drop items.");
    }
  }
}
