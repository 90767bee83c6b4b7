/*
 * Checks how QoLConfig.load reads qol.json in the loader's config folder. A missing, empty or
 * unparsable file gives the defaults and is written back. A file naming only some fields keeps the
 * defaults for the others. After each test the file is set to an empty object, which loads as all
 * defaults, and loaded again, so the next test does not start from changed values.
 */
package com.norlebex.qol.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlebex.qol.feature.sorting.SortMethod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class QoLConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("qol.json");

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.writeString(FILE, "{}");
        QoLConfig.load();
    }

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        QoLConfig config = QoLConfig.load();
        assertTrue(config.lavaHazeEnabled && config.crawlEnabled);
        assertTrue(Files.readString(FILE).contains("\"sortMethod\": \"ALPHABETICALLY\""));
    }

    @Test
    void fieldsLeftOutKeepTheirDefaults() throws IOException {
        Files.writeString(FILE, "{\"crawlEnabled\": false, \"sortMethod\": \"CATEGORY\"}");
        QoLConfig config = QoLConfig.load();
        assertFalse(config.crawlEnabled);
        assertEquals(SortMethod.CATEGORY, config.sortMethod);
        assertTrue(config.lavaHazeEnabled && config.durabilityWarningEnabled && config.quickDepositEnabled);
    }

    @Test
    void emptyOrUnparsableFileGivesDefaultsAndIsRewritten() throws IOException {
        // The empty string and a JSON literal cut off mid-word must both fall back to crawlEnabled
        // true and be rewritten; the content is the assertion message, so a failure names the
        // case.
        for (String content : new String[] {"", "{\"crawlEnabled\": fals"}) {
            Files.writeString(FILE, content);
            assertTrue(QoLConfig.load().crawlEnabled, content);
            assertTrue(Files.readString(FILE).contains("\"crawlEnabled\": true"), content);
        }
    }
}
