// Stand-in for the game's handled screen: a menu drawn on a centred background with its slots' stacks.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;

    public class_465(T menu, class_1661 playerInventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        method_2389(graphics, delta, mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) {
            class_1799 stack = slot.method_7677();
            int x = field_2776 + slot.field_7873, y = field_2800 + slot.field_7872;
            graphics.method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
            if (stack.method_7960()) continue;
            // Fills each stack's slot with a colour from its item's hash code and prints its
            // count, where the game draws the item's model.
            graphics.method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.method_7909().hashCode() & 0xFFFFFF);
            graphics.method_51433(field_22787.field_1772, String.valueOf(stack.method_7947()), x + 2, y + 6, 0xFFFFFFFF, true);
        }
    }

    protected void method_2389(class_332 graphics, float delta, int mouseX, int mouseY) {
        graphics.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
    }
}
