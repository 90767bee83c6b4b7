// Stand-in for the game's generic container menu: the container's rows, then the player's main and hotbar slots.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 container, int rows) {
        super(syncId);
        this.rows = rows;
        addSlots(container, 0, 9, rows * 9, 8, 18);
        addPlayerSlots(playerInventory, 8, 31 + rows * 18);
    }
}
