// Stand-in for the player's menu: 0 crafting result, 1-4 crafting grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        class_1277 crafting = new class_1277(5);
        addSlots(crafting, 0, 1, 1, 154, 28);
        addSlots(crafting, 1, 2, 4, 98, 18);
        for (int i = 0; i < 4; i++) {
            field_7761.add(new class_1735(inventory, 39 - i, 8, 8 + i * 18));
        }
        addPlayerSlots(inventory, 8, 84);
        addSlots(inventory, 40, 1, 1, 77, 62);
    }
}
