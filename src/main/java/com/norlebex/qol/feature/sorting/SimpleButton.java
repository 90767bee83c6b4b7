package com.norlebex.qol.feature.sorting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * A small labelled button drawn by the screen mixins. The screens register no input for it, so
 * render reads the left mouse button itself and presses once each time it goes down over it.
 */
@Environment(EnvType.CLIENT)
public class SimpleButton {

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text;
    private final Runnable onPress;
    private boolean wasMouseDown = false;

    public SimpleButton(int x, int y, int width, int height, String text, Runnable onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.onPress = onPress;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void render(class_332 graphics, int mouseX, int mouseY) {
        class_310 mc = class_310.method_1551();
        boolean isHovered = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;

        // Dark border, then a fill that is a little lighter while hovered
        graphics.method_25294(x, y, x + width, y + height, 0xFF373737);
        graphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, isHovered ? 0xFFA0A0A0 : 0xFF8B8B8B);

        class_327 font = mc.field_1772;
        graphics.method_51433(font, text, x + (width - font.method_1727(text)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, false);

        // Only the frame on which the button goes down counts, so holding it presses once.
        boolean isMouseDown = mc.field_1729.method_1608();
        if (isMouseDown && !wasMouseDown && isHovered) {
            onPress.run();
        }
        wasMouseDown = isMouseDown;
    }
}
