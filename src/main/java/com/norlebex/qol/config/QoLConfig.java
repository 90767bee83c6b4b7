/*
 * Holds the mod's feature switches and sort method as one lazily created shared instance, stored
 * as pretty-printed JSON in qol.json in the Fabric config directory through Gson. get() loads on
 * first use, and load() falls back to defaults and writes them out when the file is absent,
 * unreadable, malformed or empty. Gson fills the public fields by name, so a key missing from the
 * file keeps its initializer default, and renaming a field changes its JSON key.
 */
package com.norlebex.qol.config;

import com.norlebex.qol.QoLMod;
import com.norlebex.qol.feature.sorting.SortMethod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class QoLConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("qol.json");

    private static QoLConfig INSTANCE;

    public boolean lavaHazeEnabled = true;
    public boolean durabilityWarningEnabled = true;
    public boolean inventorySortingEnabled = true;
    public boolean quickDepositEnabled = true;
    public boolean crawlEnabled = true;
    public SortMethod sortMethod = SortMethod.ALPHABETICALLY;

    public static QoLConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    public static QoLConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                QoLConfig config = GSON.fromJson(json, QoLConfig.class);
                if (config != null) {
                    // On success load() replaces the shared instance itself, so calling it
                    // directly reloads what get() returns.
                    INSTANCE = config;
                    return config;
                }
            } catch (IOException | JsonSyntaxException e) {
                QoLMod.LOGGER.error("Failed to load QoL config", e);
            }
        }

        // Reached when the file is missing, reading or parsing failed, or the text was empty (Gson
        // returns null). The defaults are saved so that a file exists next time.
        QoLConfig config = new QoLConfig();
        config.save();
        return config;
    }

    public void save() {
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            QoLMod.LOGGER.error("Failed to save QoL config", e);
        }
    }
}
