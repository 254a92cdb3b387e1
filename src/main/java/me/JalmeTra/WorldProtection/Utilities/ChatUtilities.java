/*
 * Builds chat text that starts with a coloured plugin tag in black brackets, then switches to
 * white for the message.
 */
package me.JalmeTra.WorldProtection.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatUtilities {

  private String starter() {
    return ChatColor.BLACK + "[" + ChatColor.AQUA + "WorldProtection" + ChatColor.BLACK + "] " + ChatColor.WHITE;
  }

  public void sendMessage(Player player, String message) {
    player.sendMessage(starter() + message);
  }

  /**
   * This and noPermission() return the text instead of sending it, so the caller picks the
   * recipient.
   */
  public String reloaded() {
    return starter() + "Config has been reloaded!";
  }

  public String noPermission() {
    return starter() + "You don't have permission to perform this command!";
  }
}
