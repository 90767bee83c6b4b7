/*
 * Flashes a coloured frame around the screen edges when the durability fraction of the stack held
 * by the client player drops into a worse band. render() measures its own elapsed wall time and
 * classifies the stack each call. A downward band change starts a two-second timer, and the border
 * is drawn with a fade-in, plateau and fade-out while the timer runs. The HUD callback and the
 * screen after-render hooks both call render() on one shared instance. reset() clears the
 * remembered band, the flash and the clock.
 */
package com.norlebex.qol.feature;

import com.norlebex.qol.config.QoLConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Flashes a subtle screen border when the durability of the tool in the player's hand drops:
 *
 * >60% durability - good (no flash)
 * >30% durability - yellow
 * <=30% durability - red
 */
@Environment(EnvType.CLIENT)
public class DurabilityWarningRenderer {

	/**
	 * A fraction strictly above 0.6 is GOOD, above 0.3 is YELLOW, and 0.3 or below is RED. For
	 * example, 60 of 100 remaining is exactly 0.6, which counts as YELLOW.
	 */
	private static final float GREEN_THRESHOLD = 0.6f;
    private static final float YELLOW_THRESHOLD = 0.3f;
    private static final int BORDER_THICKNESS = 3;		//pixels
    private static final float FLASH_DURATION = 2.0f;	//seconds

    private static final int YELLOW_R = 235, YELLOW_G = 200, YELLOW_B = 100;
    private static final int RED_R = 230, RED_G = 110, RED_B = 110;

    @Environment(EnvType.CLIENT)
	//Durability states
    private enum DurabilityState {
        NONE,
        GOOD,
        YELLOW,
        RED
    }

    private DurabilityState previousState = DurabilityState.NONE;
    private DurabilityState flashingState = DurabilityState.NONE;
    private float flashTimer = 0f;
    private long lastRenderTime = System.currentTimeMillis();

    public void render(net.minecraft.class_332 graphics, int screenWidth, int screenHeight) {
        if (!QoLConfig.get().durabilityWarningEnabled) return;
        var mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        long currentTime = System.currentTimeMillis();
        // Wall-clock seconds since the previous call, for example 16 ms gives 0.016. Because HUD
        // and screen paths share this instance, each call uses the time since whichever call ran
        // last.
        float deltaTime = (currentTime - lastRenderTime) / 1000f;
        lastRenderTime = currentTime;

        class_1799 heldItem = mc.field_1724.method_6047();
        DurabilityState currentState = getDurabilityState(heldItem);

        // Only a change into a worse band flashes: GOOD to YELLOW gives yellow, and GOOD or YELLOW
        // to RED gives red. Going from NONE straight to YELLOW or RED does not flash, and neither
        // does moving to a better band.
        if (currentState != previousState && currentState != DurabilityState.NONE) {
            if (currentState == DurabilityState.YELLOW && previousState == DurabilityState.GOOD) {
                triggerFlash(DurabilityState.YELLOW);
            } else if (currentState == DurabilityState.RED && (previousState == DurabilityState.YELLOW || previousState == DurabilityState.GOOD)) {
                triggerFlash(DurabilityState.RED);
            }
        }

        // Updated every frame, including to NONE, so moving from a low stack to one that gives
        // NONE and back does not count as a drop.
        previousState = currentState;

        // The last running frame can start slightly above zero and end negative; the following
        // frame then clears flashingState.
        if (flashTimer > 0) {
            flashTimer -= deltaTime;
            renderBorderFlash(graphics, screenWidth, screenHeight);
        } else {
            flashingState = DurabilityState.NONE;
        }
    }

    public void reset() {
        previousState = DurabilityState.NONE;
        flashingState = DurabilityState.NONE;
        flashTimer = 0f;
        lastRenderTime = System.currentTimeMillis();
    }

    // Classifies the remaining durability of a damageable stack
    private DurabilityState getDurabilityState(class_1799 stack) {
        // The method_7936() == 0 test also keeps the division below from dividing by zero.
        if (stack.method_7960() || !stack.method_7963() || stack.method_7936() == 0) {
            return DurabilityState.NONE;
        }

        // The share of method_7936() not taken by method_7919(). For example, 250 and 100 give
        // 150/250 = 0.6, which is not above GREEN_THRESHOLD, so the result is YELLOW.
        float durabilityPercent = (float) (stack.method_7936() - stack.method_7919()) / stack.method_7936();

        if (durabilityPercent > GREEN_THRESHOLD) {
            return DurabilityState.GOOD;
        } else if (durabilityPercent > YELLOW_THRESHOLD) {
            return DurabilityState.YELLOW;
        } else {
            return DurabilityState.RED;
        }
    }

    private void triggerFlash(DurabilityState state) {
        flashingState = state;
        // Restarts at the full 2 s even if a flash is running, so RED right after YELLOW replaces
        // it.
        flashTimer = FLASH_DURATION;
    }

    private void renderBorderFlash(net.minecraft.class_332 graphics, int screenWidth, int screenHeight) {
        // progress falls from 1 to 0. Above 0.8 (the first 0.4 s) alpha smoothsteps up from 0,
        // from 0.25 to 0.8 it holds at 1, and below 0.25 (the last 0.5 s) it smoothsteps down. For
        // example, progress 0.9 gives t = 0.5 and alpha 0.5.
        float progress = flashTimer / FLASH_DURATION;
        float alpha;
        if (progress > 0.8f) {
            float t = (1.0f - progress) / 0.2f; // t from 0 to 1
            alpha = t * t * (3.0f - 2.0f * t);
        } else if (progress > 0.25f) {
            // long visible plateau
            alpha = 1.0f;
        } else {
            float t = progress / 0.25f; // 0 to 1 during final 25%
            alpha = t * t * (3.0f - 2.0f * t); // smoothstep fade out
        }
        // Scales alpha by a factor between 0.8 and 1.0.
        float pulse = (float)(Math.sin(flashTimer * 5.0f) * 0.1 + 0.9);
        alpha *= pulse;

        // Peak is 200 of 255, so the border is never opaque; on the plateau with pulse 0.9 it is
        // 180.
        int finalAlpha = (int)(alpha * 200);

        int red, green, blue;
        switch (flashingState) {
            case YELLOW -> {
                red = YELLOW_R;
                green = YELLOW_G;
                blue = YELLOW_B;
            }
            case RED -> {
                red = RED_R;
                green = RED_G;
                blue = RED_B;
            }
            // A timer running with NONE or GOOD draws nothing.
            default -> {
                return;
            }
        }
        int color = net.minecraft.class_9848.method_61324(finalAlpha, red, green, blue);
        // The top and bottom bars span the full width and the side bars only the rows between
        // them, so the corners are not painted twice at double alpha.
        graphics.method_25294(
            0, 0, screenWidth, BORDER_THICKNESS,
            color
        );
        graphics.method_25294(
            0, screenHeight - BORDER_THICKNESS, screenWidth, screenHeight,
            color
        );
        graphics.method_25294(
            0, BORDER_THICKNESS, BORDER_THICKNESS, screenHeight - BORDER_THICKNESS,
            color
        );
        graphics.method_25294(
            screenWidth - BORDER_THICKNESS, BORDER_THICKNESS, screenWidth, screenHeight - BORDER_THICKNESS,
            color
        );
    }
}
