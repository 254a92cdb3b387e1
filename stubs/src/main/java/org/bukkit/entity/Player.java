// Stand-in for the Bukkit API (see the README): a player holds the permissions it is given and
// prints and keeps the messages it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private final List<String> receivedMessages = new ArrayList<>();

    public Player(String name, World world, String... permissions) {
        super(EntityType.PLAYER, world);
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        receivedMessages.add(message);
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }
}
