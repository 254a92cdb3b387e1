// Stand-in for the Bukkit API (see the README).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {

    private final HumanEntity entity;

    public FoodLevelChangeEvent(HumanEntity entity) {
        this.entity = entity;
    }

    public HumanEntity getEntity() {
        return entity;
    }
}
