// Stand-in for Fabric API's screen events: AFTER_INIT, and afterRender listeners that belong to one screen
// and are dropped each time that screen is initialised again.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, width, height) -> {
        for (AfterInit listener : listeners) listener.afterInit(client, screen, width, height);
    });
    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    public static synchronized Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, graphics, mouseX, mouseY, tickDelta) -> {
            for (AfterRender listener : listeners) listener.afterRender(target, graphics, mouseX, mouseY, tickDelta);
        }));
    }

    /** (h) Drops the screen's afterRender listeners, as its init does before its widgets are rebuilt. */
    public static synchronized void reset(class_437 screen) {
        AFTER_RENDER.remove(screen);
    }

    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    public interface AfterRender {
        void afterRender(class_437 screen, class_332 graphics, int mouseX, int mouseY, float tickDelta);
    }
}
