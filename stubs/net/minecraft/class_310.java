// Stand-in for the game client: its player, world, screen and input, ticked and drawn by the host.
package net.minecraft;

import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_636 field_1761 = new class_636();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312();
    public class_437 field_1755;
    private final class_1041 window = new class_1041(427, 240);
    private final class_9779 tickCounter = new class_9779();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Opens a screen (null closes it) and initialises it at the window's scaled size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** (h) One client tick: the local player's tick, then END_CLIENT_TICK. */
    public void tick() {
        if (field_1724 != null && field_1687 != null) field_1724.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** (h) One frame: the world's backdrop, the HUD, then the open screen and its afterRender listeners. */
    public BufferedImage frame() {
        BufferedImage image = new BufferedImage(window.method_4486(), window.method_4502(), BufferedImage.TYPE_INT_RGB);
        class_332 graphics = new class_332(image);
        graphics.method_25294(0, 0, image.getWidth(), image.getHeight(), 0xFF808080);
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, tickCounter);
        int mouseX = (int) field_1729.x, mouseY = (int) field_1729.y;
        if (field_1755 != null) {
            field_1755.method_25394(graphics, mouseX, mouseY, 0f);
            ScreenEvents.afterRender(field_1755).invoker().afterRender(field_1755, graphics, mouseX, mouseY, 0f);
        }
        return image;
    }

    /** (h) The left button goes down at a point: the mouse keeps it, and the open screen gets the click. */
    public void press(double x, double y) {
        field_1729.x = x;
        field_1729.y = y;
        field_1729.leftDown = true;
        if (field_1755 != null) field_1755.method_25402(x, y, 0);
    }

    /** (h) The left button goes up. */
    public void release() {
        field_1729.leftDown = false;
    }

    /** (h) A key goes down or up. */
    public void key(int code, boolean down) {
        class_304.setPressed(code, down);
    }
}
