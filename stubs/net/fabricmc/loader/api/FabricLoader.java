// Stand-in for Fabric Loader: the config folder, and the loader's part of starting mods (their
// fabric.mod.json files and entrypoints).
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private List<JsonObject> mods;
    private boolean started;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder under the game directory that the system property game.dir names (default run). */
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("game.dir", "run"), "config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** (h) Every fabric.mod.json on the class path. */
    public synchronized List<JsonObject> getMods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                    try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }

    /** (h) The ids of the mods. */
    public List<String> getModIds() {
        return getMods().stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    /** (h) Calls every main entrypoint, then every client one; once per JVM. */
    public synchronized void startMods() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        for (String kind : List.of("main", "client")) {
            for (JsonObject mod : getMods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
