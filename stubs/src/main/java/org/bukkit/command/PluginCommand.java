// Stand-in for the Bukkit API (see the README): a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Hands the typed command on to the executor; false when none is set. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
