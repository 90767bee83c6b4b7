// Stand-in for the game's item: an id in the item registry, a name, a max count, max damage and components.
package net.minecraft;

import java.util.Set;

public class class_1792 {
    final String name;
    final int maxCount;
    final int maxDamage;
    final Set<class_9331<?>> components;

    public class_1792(String path, int maxCount, int maxDamage, class_9331<?>... components) {
        this.maxCount = maxCount;
        this.maxDamage = maxDamage;
        this.components = Set.of(components);
        // "iron_sword" is named "Iron Sword".
        StringBuilder name = new StringBuilder();
        for (String word : path.split("_")) {
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        this.name = name.toString();
        class_7923.field_41178.register(path, this);
    }
}
