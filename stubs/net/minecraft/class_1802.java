// Stand-in for the game's item list: the few items the host and the tests use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 STONE = new class_1747("stone");
    public static final class_1792 DIRT = new class_1747("dirt");
    public static final class_1792 APPLE = new class_1792("apple", 64, 0, class_9334.field_50075);
    public static final class_1792 BREAD = new class_1792("bread", 64, 0, class_9334.field_50075);
    public static final class_1792 DIAMOND_PICKAXE = new class_1792("diamond_pickaxe", 1, 1561);
    public static final class_1792 IRON_SWORD = new class_1792("iron_sword", 1, 250);
    public static final class_1792 IRON_HELMET = new class_1792("iron_helmet", 1, 165);
    public static final class_1792 STICK = new class_1792("stick", 64, 0);
    public static final class_1792 ENDER_PEARL = new class_1792("ender_pearl", 16, 0);

    /** (h) The item registered under a path such as "stone". */
    public static class_1792 byPath(String path) {
        return class_7923.field_41178.get(new class_2960("minecraft", path));
    }
}
