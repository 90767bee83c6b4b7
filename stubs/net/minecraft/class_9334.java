// Stand-in for the game's component types: food.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<Object> field_50075 = new class_9331<>();
}
