// Stand-in for the Bukkit API (see the README): the entity types the plug-in and server name.
package org.bukkit.entity;

public enum EntityType {
    PRIMED_TNT, CREEPER, MINECART_TNT, PLAYER
}
