// Stand-in for the game's player inventory screen: the player's menu.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.field_7514, class_2561.method_43470("Inventory"));
        player.field_7512 = player.field_7498;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    /**
     * Draws no player figure, unlike the game's inventory screen.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
    }
}
