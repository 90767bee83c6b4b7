// Stand-in for the game's chest block: looks up the inventory of the chest at a position.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos, boolean ignoreBlocked) {
        return world.method_8320(pos).method_27852(block) ? world.containers.get(pos) : null;
    }
}
