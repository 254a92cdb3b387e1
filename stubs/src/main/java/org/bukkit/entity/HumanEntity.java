// Stand-in for the Bukkit API (see the README).
package org.bukkit.entity;

import org.bukkit.World;

public class HumanEntity extends Entity {

    public HumanEntity(EntityType type, World world) {
        super(type, world);
    }
}
