package com.norlebex.qol;

import com.norlebex.qol.feature.CrawlHandler;
import com.norlebex.qol.feature.DurabilityWarningRenderer;
import com.norlebex.qol.feature.LavaHazeRenderer;

import java.lang.ref.WeakReference;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.Event;

@Environment(EnvType.CLIENT)
public class QoLClient implements ClientModInitializer {
    private static final LavaHazeRenderer lavaHazeRenderer = new LavaHazeRenderer();
    private static final DurabilityWarningRenderer durabilityWarningRenderer = new DurabilityWarningRenderer();
    /**
     * Weak so a closed screen's listeners can still be collected; it only tells whether AFTER_INIT
     * has fired again for the same set of listeners.
     */
    private static WeakReference<Event<ScreenEvents.AfterRender>> lastRegisteredEvent = new WeakReference<>(null);

    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(lavaHazeRenderer::render);
        HudRenderCallback.EVENT.register((graphics, deltaTracker) -> {
            var mc = net.minecraft.class_310.method_1551();
            int w = mc.method_22683().method_4486();
            int h = mc.method_22683().method_4502();
            durabilityWarningRenderer.render(graphics, w, h);
        });

        // Durability warning needs to render inside screens too (pause menu, inventory, etc.)
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Each init of a screen, for example on resize, gives it new afterRender listeners, so
            // the warning is registered again. This check only keeps one set from getting it twice.
            Event<ScreenEvents.AfterRender> afterRender = ScreenEvents.afterRender(screen);
            if (lastRegisteredEvent.get() == afterRender) return;
            lastRegisteredEvent = new WeakReference<>(afterRender);
            afterRender.register((s, graphics, mouseX, mouseY, tickDelta) -> {
                int w = client.method_22683().method_4486();
                int h = client.method_22683().method_4502();
                durabilityWarningRenderer.render(graphics, w, h);
            });
        });

        net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While field_1687 is null, every feature's state is cleared on each tick, so flashes,
            // haze and crawl state do not carry over once it is set again.
            if (client.field_1687 == null) {
                lavaHazeRenderer.reset();
                durabilityWarningRenderer.reset();
                CrawlHandler.reset();
            }
        });

        CrawlHandler.register();

        QoLMod.LOGGER.info("QoL client initialized");
    }
}
