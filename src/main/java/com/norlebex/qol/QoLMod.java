/*
 * Common entry point: registers the quick-deposit attack-block handler once at startup and clears
 * its shared double-click state when the server stops, so a later server start in the same process
 * remembers no earlier click.
 */
package com.norlebex.qol;

import com.norlebex.qol.feature.QuickDepositHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QoLMod implements ModInitializer {
    public static final String MOD_ID = "qol";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        QuickDepositHandler.register();
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> QuickDepositHandler.reset());
        LOGGER.info("QoL mod initialized");
    }
}
