package com.norlebex.qol.feature;

import com.norlebex.qol.config.QoLConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Hold a configurable key to enter crawl mode.
 */
@Environment(EnvType.CLIENT)
public class CrawlHandler {
    private static class_304 crawlKey;
    private static boolean isCrawling = false;

    public static void register() {
        // Register the key binding. GLFW_KEY_C = 67.
        crawlKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.qol.crawl",
            class_3675.class_307.field_1668,
            67,
			class_304.class_11900.field_62555
		));

        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (!QoLConfig.get().crawlEnabled) {
                isCrawling = false;
                return;
            }
            // Polled once per client tick, so shouldCrawl reports the key state as of the last
            // tick end.
            isCrawling = crawlKey.method_1434();
        });
    }

    public static void reset() {
        isCrawling = false;
    }

    /**
     * Returns true if the crawl key is currently held and the config is enabled.
     */
    public static boolean shouldCrawl() {
        // The config is checked again so that disabling crawl takes effect before the next tick
        // clears isCrawling.
        if (!QoLConfig.get().crawlEnabled) return false;
        return isCrawling;
    }

    public static class_304 getCrawlKey() {
        return crawlKey;
    }
}
