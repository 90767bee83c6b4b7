/*
 * Tints the HUD orange with drifting waves and top and bottom gradient bars when blocks passing
 * the scan's block-or-fluid test lie near the client player. At most every 200 ms, render()
 * rescans a cube around the player to set targetIntensity. Every frame it moves currentIntensity a
 * fixed step toward that target and draws the overlay while it is visible. reset() zeroes both
 * intensities and forces a scan on the next call.
 */
package com.norlebex.qol.feature;

import com.norlebex.qol.config.QoLConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;

/**
 * When the player is near lava:
 * - Waves that get more intense the closer the player is (to lava)
 * - Inside lava blocks or touching lava = maximum effect
 * - More than 8 blocks away from lava = no effect
 */
@Environment(EnvType.CLIENT)
public class LavaHazeRenderer {
    private static final int SCAN_RADIUS = 10;
    private static final float MAX_EFFECT_DISTANCE = 8.0f;
    private static final float MIN_EFFECT_DISTANCE = 1.0f;
    private static final float FADE_SPEED = 0.03f;
    private static final int SCAN_INTERVAL_MS = 200;

    private float currentIntensity = 0f;
    private float targetIntensity = 0f;
    private long startTime = System.currentTimeMillis();
    private long lastScanTime = 0;

    public void render(net.minecraft.class_332 graphics, net.minecraft.class_9779 deltaTracker) {
        // Disabling zeroes only the shown intensity, so re-enabling fades in from nothing while
        // the last target and scan time are kept.
        if (!QoLConfig.get().lavaHazeEnabled) { currentIntensity = 0f; return; }
        var mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        // This return keeps currentIntensity, whereas the next check zeroes it, so here the
        // overlay comes back at its old strength.
        if (mc.field_1690.field_1842) return;
        if (mc.field_1724.method_68878() || mc.field_1724.method_7325()) {
            currentIntensity = 0f;
            return;
        }

        long currentTime = System.currentTimeMillis();

        // lastScanTime of 0 makes the first call, and the first after reset(), scan at once.
        if (currentTime - lastScanTime >= SCAN_INTERVAL_MS) {
            targetIntensity = calculateLavaIntensity(mc.field_1724, mc.field_1687);
            lastScanTime = currentTime;
        }

        // The step is per frame, not per second: at 0.03 a step, going from 0 to 1 takes 34
        // frames, so the fade is quicker at higher frame rates.
        if (currentIntensity < targetIntensity) {
            currentIntensity = Math.min(currentIntensity + FADE_SPEED, targetIntensity);
        } else if (currentIntensity > targetIntensity) {
            currentIntensity = Math.max(currentIntensity - FADE_SPEED, targetIntensity);
        }

        if (currentIntensity > 0.01f) {
            int w = mc.method_22683().method_4486();
            int h = mc.method_22683().method_4502();
            // Measured from construction and never reset, so the waves keep their phase across
            // worlds.
            float t = (System.currentTimeMillis() - startTime) / 1000f;
            renderHeatOverlay(graphics, w, h, t, currentIntensity);
        }
    }

    private float calculateLavaIntensity(net.minecraft.class_1657 player, net.minecraft.class_1937 level) {
        class_2338 playerPos = player.method_24515();
        float closestDistance = Float.MAX_VALUE;
        int lavaBlockCount = 0;

        // The cube runs from −10 to 10 on each axis, 21 × 21 × 21 = 9261 block reads per scan,
        // which is why scans are throttled.
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                    class_2338 checkPos = playerPos.method_10069(x, y, z);

                    class_2680 state = level.method_8320(checkPos);
                    if (state.method_27852(net.minecraft.class_2246.field_10164) ||
                            state.method_26227().method_15767(net.minecraft.class_3486.field_15518)) {

                        // Straight-line distance in block offsets from the player's block, for
                        // example offset (2, 1, 2) gives 3.
                        float distance = (float) Math.sqrt(x * x + y * y + z * z);
                        if (distance < closestDistance) {
                            closestDistance = distance;
                        }
                        lavaBlockCount++;
                    }
                }
            }
        }

        // Matches beyond 8 but within the cube (corners reach about 17.3) still give 0. A zero
        // count also covers closestDistance left at Float.MAX_VALUE.
        if (closestDistance > MAX_EFFECT_DISTANCE || lavaBlockCount == 0) {
            return 0f;
        }

        // Maps distance 1 to 1 and distance 8 to 0 linearly; distance 0 would give about 1.14
        // before the clamp. For example, 4.5 gives 1 − 3.5/7 = 0.5.
        float distanceFactor = 1.0f - ((closestDistance - MIN_EFFECT_DISTANCE) / (MAX_EFFECT_DISTANCE - MIN_EFFECT_DISTANCE));
        distanceFactor = Math.max(0f, Math.min(1f, distanceFactor));

        // Each match adds 0.02, capped at 0.3 from 15 matches on. For example, distance 4.5 with
        // 10 matches gives 0.5 + 0.2 = 0.7.
        float densityBonus = Math.min(lavaBlockCount / 50f, 0.3f);

        return Math.min(distanceFactor + densityBonus, 1f);
    }

    public void reset() {
        currentIntensity = 0f;
        targetIntensity = 0f;
        lastScanTime = 0;
    }

    private void renderHeatOverlay(net.minecraft.class_332 graphics, int w, int h, float t, float intensity) {
        // Multiple overlapping sine waves create surreal flowing animations
        float wave1 = (float) Math.sin(t * 0.8);
        float wave2 = (float) Math.sin(t * 1.3 + 1.0);
        float wave3 = (float) Math.sin(t * 0.5 + 2.5);

        // Combine waves, skewed so the result always stays positive
        float combinedWave = (wave1 * 0.5f + wave2 * 0.3f + wave3 * 0.2f) * 0.4f + 0.6f;

        // Soft orange tint over the whole screen
        int alpha = (int)(intensity * 50 * combinedWave);
        // combinedWave lies between 0.2 and 1.0, so at full intensity this tint's alpha ranges
        // from 10 to 50 of 255.
        int orangeTint = net.minecraft.class_9848.method_61324(alpha, 255, 100, 25);
        graphics.method_25294(0, 0, w, h, orangeTint);

        float slowWave = (float) Math.sin(t * 0.4) * 0.3f + 0.7f;
        // slowWave ranges from 0.4 to 1.0, so this second tint over the first peaks at alpha 30.
        int alpha2 = (int)(intensity * 30 * slowWave);
        int deepOrange = net.minecraft.class_9848.method_61324(alpha2, 255, 70, 10);
        graphics.method_25294(0, 0, w, h, deepOrange);

        float vignettePulse = (float) Math.sin(t * 0.6) * 0.2f + 0.8f;
        int vignetteDepth = (int)(90 * intensity); // height of the top and bottom gradient bars
        // vignettePulse ranges from 0.6 to 1.0. For example, intensity 0.5 gives 45-pixel bars
        // with alpha from 45 to 75.
        int vignetteAlpha = (int)(intensity * 150 * vignettePulse);
        int vignetteColor = net.minecraft.class_9848.method_61324(vignetteAlpha, 255, 80, 15);
        // Same hue at alpha 0 as the other end of each gradient, so the bars fade without shifting
        // colour.
        int clear = net.minecraft.class_9848.method_61324(0, 255, 80, 15);
        graphics.method_25296(0, 0, w, vignetteDepth, vignetteColor, clear);        // top
        graphics.method_25296(0, h - vignetteDepth, w, h, clear, vignetteColor);    // bottom
	}
}
