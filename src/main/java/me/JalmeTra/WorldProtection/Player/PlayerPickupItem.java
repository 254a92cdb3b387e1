/*
 * Cancels an item pickup without any message when the player lacks the pickup permission,
 * getItemPickup() returns false, and the player's world is in the enabled worlds list.
 */
package me.JalmeTra.WorldProtection.Player;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickupItem extends PluginListener implements Listener {

  public PlayerPickupItem(WorldProtection pl) {
    super(pl);
  }

  @EventHandler
  public void onPlayerPickupItem(PlayerPickupItemEvent event) {
    Player player = event.getPlayer();
    Methods methods = new Methods();

    // A player holding the permission is never blocked, whatever the config says.
    if (!player.hasPermission("WProtection.Item.Pickup")
            && !methods.getItemPickup()
            && methods.fileConfig.getStringList("WorldProtection.Enabled Worlds").contains(methods.getPlayerWorld(player))) {
      event.setCancelled(true);
    }
  }
}
