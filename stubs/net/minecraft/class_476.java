// Stand-in for the game's generic container screen (chest, barrel): 114 + 18 pixels a row tall.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        field_2779 = 114 + menu.rows * 18;
    }

    @Override
    protected void method_2389(class_332 graphics, float delta, int mouseX, int mouseY) {
        super.method_2389(graphics, delta, mouseX, mouseY);
    }
}
