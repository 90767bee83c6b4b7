// Stand-in for the game's fluid state: the tags of the fluid in a block.
package net.minecraft;

import java.util.Set;

public final class class_3610 {
    private final Set<class_6862<?>> tags;

    class_3610(Set<class_6862<?>> tags) {
        this.tags = tags;
    }

    public boolean method_15767(class_6862<?> tag) {
        return tags.contains(tag);
    }
}
