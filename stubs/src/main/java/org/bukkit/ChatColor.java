// Stand-in for the Bukkit API (see the README): the chat colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
    BLACK('0'), AQUA('b'), WHITE('f'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
