// Stand-in for the game's key binding: held while a key with its code is down.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** (h) Every binding the game knows, found by key code when a key goes down or up. */
    public static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    /** (h) The key code. */
    public final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    /** (h) The translation key of the binding's label. */
    public String method_1431() {
        return translationKey;
    }

    /** (h) A key goes down or up: each binding on that code follows it. */
    public static void setPressed(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.code == code) binding.pressed = down;
        }
    }

    public enum class_11900 {
        field_62555 // a category
    }
}
