/*
 * Handles /wp for senders with WProtection.Config.Reload: "/wp reload" in any letter case reloads
 * the config, and any other argument count or word gets the usage hint. Senders without the
 * permission get the no-permission message.
 */
package me.JalmeTra.WorldProtection.Commands;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.Utilities.ChatUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WP implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {
        if (cmd.getName().equalsIgnoreCase("wp")) {
            ChatUtilities chatUtils = new ChatUtilities();

            if (sender.hasPermission("WProtection.Config.Reload")) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "/wp reload");
                    return true;

                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        // The reload works on a new Methods, which re-reads config.yml and applies
                        // defaults only if the file is empty; nothing is written back to disk.
                        Methods methods = new Methods();
                        methods.reloadConfig();
                        sender.sendMessage(chatUtils.reloaded());
                        return true;

                    } else {
                        sender.sendMessage(ChatColor.RED + "/wp reload");
                        return true;
                    }
                } else if (args.length >= 2) {
                    sender.sendMessage(ChatColor.RED + "/wp reload");
                    return true;
                }
            } else {
                sender.sendMessage(chatUtils.noPermission());
                return true;
            }
        }
        // Every path returns true, so the server never prints the command's registered usage text.
        return true;
    }

}
