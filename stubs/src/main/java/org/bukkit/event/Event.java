// Stand-in for the Bukkit API (see the README): every event here can be cancelled.
package org.bukkit.event;

public class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
