/*
 * Checks that enabling the plug-in writes a default config.yml when none exists and keeps an
 * existing one, and that disabling writes the held settings back over the file. Both tests use the
 * real file under plugins/WorldProtection in the working directory and check it through a new
 * Methods, so they share that file rather than any plug-in state.
 */
package me.JalmeTra.WorldProtection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.JalmeTra.WorldProtection.Config.Methods;

import org.junit.Test;

/** Enable and disable, in a JVM of their own, since each onEnable registers the listeners again. */
public class LifecycleTest {

    private static final Path CONFIG = Path.of("plugins/WorldProtection/config.yml");

    @Test
    public void enableWritesTheDefaultsAndKeepsAnExistingFile() throws IOException {
        Files.deleteIfExists(CONFIG);
        new WorldProtection().onEnable();
        Methods defaults = new Methods();
        assertEquals(List.of("world", "world_nether", "world_the_end"),
                defaults.fileConfig.getStringList("WorldProtection.Enabled Worlds"));
        assertTrue(defaults.getBlockBreak() && defaults.getBlockPlace() && defaults.getItemDrop()
                && defaults.getItemPickup());
        assertFalse(defaults.getPVP() || defaults.getHunger() || defaults.getTNT());

        // Only PVP is set, so a kept file gives PVP true and every omitted flag, block break among
        // them, false; a rewrite with the defaults would make block break true.
        Files.writeString(CONFIG, "WorldProtection:\n  Player:\n    PVP: true\n");
        new WorldProtection().onEnable();
        Methods kept = new Methods();
        assertTrue(kept.getPVP());
        assertFalse(kept.getBlockBreak());
    }

    @Test
    public void disableWritesTheSettingsItHolds() throws IOException {
        // This test may run first, before any onEnable has made the folder.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "# written by hand\nWorldProtection: {Player: {PVP: true}}\n");
        new WorldProtection().onDisable();
        // The hand-written comment is gone only if the plug-in wrote the whole file anew rather
        // than leaving it.
        assertFalse(Files.readString(CONFIG).contains("# written by hand"));
        assertTrue(new Methods().getPVP());
    }
}
