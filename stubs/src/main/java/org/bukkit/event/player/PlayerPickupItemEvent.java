// Stand-in for the Bukkit API (see the README).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {

    private final Player player;

    public PlayerPickupItemEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
