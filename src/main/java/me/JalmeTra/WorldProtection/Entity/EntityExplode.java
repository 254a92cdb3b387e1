/*
 * Cancels explosions from primed TNT, creepers or TNT minecarts in enabled worlds when the
 * matching setting is false. All three checks take the same form: flag off, world listed, entity
 * type matches. Since each check needs a different type, at most one can apply, and explosions
 * from other entity types pass through.
 */
package me.JalmeTra.WorldProtection.Entity;

import me.JalmeTra.WorldProtection.Config.Methods;
import me.JalmeTra.WorldProtection.PluginListener;
import me.JalmeTra.WorldProtection.WorldProtection;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class EntityExplode extends PluginListener implements Listener {

    public EntityExplode(WorldProtection pl) {
        super(pl);
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        Entity entity = event.getEntity();

        Methods methods = new Methods();

        // There is no permission bypass here. The outcome depends only on the setting, the
        // entity's world and its type.
        if (!methods.getTNT() && methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                .contains(methods.getEntityWorld(entity))
                && entity.getType().equals(EntityType.PRIMED_TNT)) {

            event.setCancelled(true);
            return;

        } else if (!methods.getCreeperExplosion() && methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                .contains(methods.getEntityWorld(entity))
                && entity.getType().equals(EntityType.CREEPER)) {

            event.setCancelled(true);
            return;

        } else if (!methods.getMinecartTNT() && methods.fileConfig.getStringList("WorldProtection.Enabled Worlds")
                .contains(methods.getEntityWorld(entity))
                && entity.getType().equals(EntityType.MINECART_TNT)) {

            event.setCancelled(true);
            return;
        }
    }
}
