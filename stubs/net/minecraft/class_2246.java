// Stand-in for the game's block list: the blocks the host and the tests use.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(); // air
    public static final class_2248 field_10340 = new class_2248(); // stone
    public static final class_2248 field_10164 = new class_2248(class_3486.field_15518); // lava
    public static final class_2248 field_10382 = new class_2248(class_3486.field_15517); // water
    public static final class_2281 field_10034 = new class_2281(); // chest
}
