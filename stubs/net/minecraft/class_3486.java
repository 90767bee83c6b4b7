// Stand-in for the game's fluid tags: lava and water.
package net.minecraft;

public final class class_3486 {
    public static final class_6862<Object> field_15518 = new class_6862<>();
    public static final class_6862<Object> field_15517 = new class_6862<>();
}
