// Stand-in for the game's menu: slots over inventories, a sync id and the cursor stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected void addSlots(class_1263 inventory, int first, int columns, int count, int x, int y) {
        for (int i = 0; i < count; i++) {
            field_7761.add(new class_1735(inventory, first + i, x + i % columns * 18, y + i / columns * 18));
        }
    }

    /** Adds the player's 27 main slots at x, y and the 9 hotbar slots 58 pixels below them. */
    protected void addPlayerSlots(class_1661 inventory, int x, int y) {
        addSlots(inventory, 9, 9, 27, x, y);
        addSlots(inventory, 0, 9, 9, x, y + 58);
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursor;
    }

    /** A left pick-up click on a slot: pick up, put down, add to a like stack, or swap. */
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        class_1735 slot = method_7611(index);
        class_1799 inSlot = slot.method_7677();
        if (cursor.method_7960()) {
            slot.method_7673(class_1799.field_8037);
            cursor = inSlot;
        } else if (inSlot.method_7960()) {
            slot.method_7673(cursor);
            cursor = class_1799.field_8037;
        } else if (class_1799.method_31577(inSlot, cursor)) {
            int moved = Math.min(cursor.method_7947(), inSlot.method_7914() - inSlot.method_7947());
            inSlot.method_7933(moved);
            cursor.method_7934(moved);
            slot.method_7673(inSlot);
            if (cursor.method_7960()) cursor = class_1799.field_8037;
        } else {
            slot.method_7673(cursor);
            cursor = inSlot;
        }
    }
}
