/*
 * Freezes the food level of players without WProtection.Player.Hunger when the Hunger setting is
 * false and their world is enabled. Cancelling the event blocks both loss and gain of food.
 */
package me.JalmeTra.WorldProtection.Entity;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChange extends PluginListener implements Listener {

    public FoodLevelChange(WorldProtection pl) {
        super(pl);
    }

    @EventHandler
    public void onEntityFoodLevelChange(FoodLevelChangeEvent event) {
        HumanEntity entity = event.getEntity();

        // Only Player instances are handled; any other human entity passes through unchanged.
        if (entity instanceof Player) {
            Player player = (Player) entity;

            Methods methods = new Methods();

            if (!player.hasPermission("WProtection.Player.Hunger")) {
                // A true setting allows hunger. The default is false, so with a fresh config the
                // food level is frozen in the three default worlds.
                if (methods.getHunger())
                    return;
                else if (!methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                        .contains(methods.getPlayerWorld(player)))
                    return;
                event.setCancelled(true);
            }
        }
    }
}
