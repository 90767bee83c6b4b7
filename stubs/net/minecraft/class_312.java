// Stand-in for the game's mouse: its position and the left button.
package net.minecraft;

public class class_312 {
    public double x;
    public double y;
    public boolean leftDown;

    public boolean method_1608() {
        return leftDown;
    }
}
