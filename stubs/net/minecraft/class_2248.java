// Stand-in for the game's block: one default state and the fluid it holds.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this);
    final class_3610 fluid;

    public class_2248(class_6862<?>... fluidTags) {
        this.fluid = new class_3610(Set.of(fluidTags));
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
