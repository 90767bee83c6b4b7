// Stand-in for the game's world: block states by position (air where none was set) and chest inventories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final boolean clientSide;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    /** (h) The inventory of each chest block. */
    public final Map<class_2338, class_1263> containers = new HashMap<>();

    public class_1937(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** (h) Sets the block state at a position. */
    public void method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
    }

    /** (h) Places a chest with an empty 27-slot inventory and returns that inventory. */
    public class_1263 placeChest(class_2338 pos) {
        method_8501(pos, class_2246.field_10034.method_9564());
        class_1263 inventory = new class_1277(27);
        containers.put(pos, inventory);
        return inventory;
    }

    public boolean method_8608() {
        return clientSide;
    }
}
