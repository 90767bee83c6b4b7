// Stand-in for the game's interaction manager: slot clicks applied to the player's open menu.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        if (player.field_7512.field_7763 == syncId) {
            player.field_7512.method_7593(slot, button, action, player);
        }
    }
}
