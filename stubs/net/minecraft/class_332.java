// Stand-in for the game's draw context: fills, gradients and text blended into an AWT image.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setPaint(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int topArgb, int bottomArgb) {
        graphics.setPaint(new GradientPaint(0, y1, new Color(topArgb, true), 0, y2, new Color(bottomArgb, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(font.font);
        graphics.setPaint(new Color(argb, true));
        // The shadow flag is ignored, while the game draws a drop shadow when it is true.
        graphics.drawString(text, x, y + 7);
    }
}
