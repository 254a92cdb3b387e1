/*
 * Stops player-versus-player damage. When both the victim and the damager are players, the victim
 * lacks WProtection.Player.PVP, the PVP setting is false and the victim's world is enabled, the
 * event is cancelled and the attacker is told. Damage where either side is not a Player instance
 * is ignored.
 */
package me.JalmeTra.WorldProtection.Entity;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.Utilities.ChatUtilities;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamage extends PluginListener implements Listener {

    public EntityDamage(WorldProtection pl) {
        super(pl);
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        Entity entity = event.getEntity();
        Entity damagerEntity = event.getDamager();

        if (entity instanceof Player && damagerEntity instanceof Player) {
            Player player = (Player) entity;
            Player damager = (Player) damagerEntity;

            Methods methods = new Methods();
            ChatUtilities chatUtils = new ChatUtilities();

            // Both the permission check and the world lookup use the victim, not the attacker.
            if (!player.hasPermission("WProtection.Player.PVP")) {
                if (methods.getPVP())
                    return;
                else if (!methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                        .contains(methods.getPlayerWorld(player)))
                    return;
                event.setCancelled(true);
                // The message goes to the attacker, whose hit was stopped.
                chatUtils.sendMessage(damager, "PVP is not enabled in this world!");
                return;
            }
        }
    }
}
