// Stand-in for the game's button: pressed by a click inside it while visible.
package net.minecraft;

public class class_4185 {
    public boolean field_22764 = true;
    private final class_4241 onPress;
    private int x;
    private int y;
    private final int width;
    private final int height;

    private class_4185(class_4241 onPress, int x, int y, int width, int height) {
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(onPress);
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    /** Focus only steers keyboard navigation, which the stand-in client has none of. */
    public void method_25365(boolean focused) {
    }

    /** A mouse click: presses the button when it is visible and under the pointer. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22764 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.method_25306(this);
        return true;
    }

    public interface class_4241 {
        void method_25306(class_4185 button);
    }

    public static class class_7840 {
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_4241 onPress) {
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(onPress, x, y, width, height);
        }
    }
}
