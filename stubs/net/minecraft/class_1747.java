// Stand-in for the game's block item: an item that places a block.
package net.minecraft;

public class class_1747 extends class_1792 {
    public class_1747(String path) {
        super(path, 64, 0);
    }
}
