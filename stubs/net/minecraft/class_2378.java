// Stand-in for the game's registry: values by identifier and back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<class_2960, T> values = new HashMap<>();

    void register(String path, T value) {
        class_2960 id = new class_2960("minecraft", path);
        ids.put(value, id);
        values.put(id, value);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** (h) The value under an id, or null. */
    public T get(class_2960 id) {
        return values.get(id);
    }
}
