// Stand-in for the player's inventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    /** The selected hotbar slot. */
    public int field_7545;

    public class_1661() {
        super(41);
    }
}
