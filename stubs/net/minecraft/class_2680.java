// Stand-in for the game's block state: its block and that block's fluid state.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public class_3610 method_26227() {
        return block.fluid;
    }
}
