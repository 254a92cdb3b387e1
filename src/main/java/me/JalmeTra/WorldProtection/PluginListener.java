/*
 * Base class for the listeners; it holds the plugin instance passed to its constructor.
 */
package me.JalmeTra.WorldProtection;

public class PluginListener {

    public WorldProtection plugin;

    public PluginListener(WorldProtection pl) {
        this.plugin = pl;
    }

}
