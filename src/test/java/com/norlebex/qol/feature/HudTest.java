/*
 * Draws frames and reads pixels of the last one to check the lava haze and the worn-tool border,
 * both of which tint the top edge at x 213 away from the untinted GREY. Each test first runs one
 * tick with no world, which the tickWithNoWorld test shows clears haze and flash, so nothing a
 * previous test built is still on screen.
 */
package com.norlebex.qol.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlebex.qol.config.QoLConfig;

import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Lava haze, the durability warning and leaving the world, on the stand-in client's frames. */
class HudTest {
    private static final int GREY = 0x808080;
    private class_310 client;
    private BufferedImage frame;

    @BeforeEach
    void startWithClearedState() throws Exception {
        client = Main.start();
        leaveAndReturn();
    }

    private void leaveAndReturn() {
        class_638 world = client.field_1687;
        // The world is kept in a local and put back after the tick, so the player and placed
        // blocks are still there afterwards.
        client.field_1687 = null;
        client.tick();
        client.field_1687 = world;
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) frame = client.frame();
    }

    private int pixel(int x, int y) {
        return frame.getRGB(x, y) & 0xFFFFFF;
    }

    /**
     * Red minus blue of an RGB value: an orange or red tint gives a large positive number, while
     * GREY gives 0x80 - 0x80 = 0.
     */
    private static int redOverBlue(int rgb) {
        return (rgb >> 16) - (rgb & 0xFF);
    }

    private void lavaAt(int dx) {
        client.field_1687.method_8501(client.field_1724.method_24515().method_10069(dx, 0, 0), class_2246.field_10164.method_9564());
    }

    /** Holds a diamond pickaxe (1561 durability) with this damage and draws a frame. */
    private void holdPickaxe(int damage) {
        class_1799 pickaxe = new class_1799(class_1802.DIAMOND_PICKAXE, 1);
        pickaxe.method_7974(damage);
        client.field_1724.method_6122(class_1268.field_5808, pickaxe);
        frames(1);
    }

    @Test
    void lavaWithinEightBlocksTintsTheFrameOrange() throws InterruptedException {
        lavaAt(9);
        // Lava 9 blocks along x leaves the edge GREY even after 30 frames; lava 3 blocks away,
        // after a 250 ms pause and 30 frames, must push the top edge above 40 and the pixel at y
        // 120 above 5.
        frames(30);
        assertEquals(GREY, pixel(213, 0));
        lavaAt(3);
        Thread.sleep(250);
        frames(30);
        assertTrue(redOverBlue(pixel(213, 0)) > 40);
        assertTrue(redOverBlue(pixel(213, 120)) > 5);
    }

    @Test
    void wornToolFlashesYellowThenRedAlsoOverAScreenInitialisedTwice() throws InterruptedException {
        // Damage 600 leaves 961 of 1561 uses and 700 leaves 861; stepping from the first to the
        // second must give a yellow edge, with green above 150 and blue under 128.
        holdPickaxe(600);
        holdPickaxe(700);
        Thread.sleep(600);
        frames(1);
        int yellow = pixel(213, 1);
        assertTrue((yellow >> 8 & 0xFF) > 150 && (yellow & 0xFF) < 128, Integer.toHexString(yellow));
        // Only the border is tinted: the pixel at y 120 stays GREY.
        assertEquals(GREY, pixel(213, 120));

        holdPickaxe(1300);
        class_490 screen = new class_490(client.field_1724);
        client.method_1507(screen);
        // A second init of the same screen; ScreenEvents drops a screen's afterRender listeners on
        // each init, so the border must be registered again and only once, which the alpha check
        // below confirms.
        screen.method_25423(client, 427, 240);
        Thread.sleep(600);
        frames(1);
        int red = pixel(213, 1);
        assertTrue(redOverBlue(red) > 60 && (red >> 8 & 0xFF) < 128, Integer.toHexString(red));
        // One afterRender listener draws the border once: alpha at most 200 of 255, not two layers.
        BufferedImage layer = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        ScreenEvents.afterRender(screen).invoker().afterRender(screen, new class_332(layer), 0, 0, 0f);
        int alpha = layer.getRGB(213, 1) >>> 24;
        assertTrue(alpha > 0 && alpha <= 200, "alpha " + alpha);
    }

    @Test
    void tickWithNoWorldClearsHazeAndFlash() throws InterruptedException {
        lavaAt(1);
        holdPickaxe(600);
        holdPickaxe(1300);
        Thread.sleep(600);
        frames(30);
        assertTrue(redOverBlue(pixel(213, 1)) > 60);
        // After the tick with no world, the very next frame must already be almost untinted, red
        // over blue under 10.
        leaveAndReturn();
        frames(1);
        assertTrue(redOverBlue(pixel(213, 1)) < 10);
    }

    @Test
    void wornToolTakenIntoAnEmptyHandNeverFlashes() throws InterruptedException {
        // A frame with an empty hand comes first, so the worn pickaxe is taken straight from an
        // empty hand; unlike the step from 600 to 1300, this must leave the edge GREY.
        frames(1);
        holdPickaxe(1300);
        Thread.sleep(600);
        frames(1);
        assertEquals(GREY, pixel(213, 1));
    }

    @Test
    void creativeOrDisabledHazeDrawsNothingAtOnce() {
        lavaAt(1);
        frames(30);
        // Both creative mode and the disabled option must remove a haze already built up on the
        // next single frame.
        client.field_1724.creative = true;
        frames(1);
        assertEquals(GREY, pixel(213, 0));
        client.field_1724.creative = false;
        QoLConfig.get().lavaHazeEnabled = false;
        try {
            frames(1);
            assertEquals(GREY, pixel(213, 0));
        } finally {
            QoLConfig.get().lavaHazeEnabled = true;
        }
    }
}
