// Stand-in for the game's item stack: an item, a count and its damage.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, while the game gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage > 0;
    }

    public int method_7936() {
        return method_7960() ? 0 : item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /** (h) Sets the damage. */
    public void method_7974(int damage) {
        // The damage is unclamped, unlike the game's setDamage.
        this.damage = damage;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public int method_7914() {
        return method_7960() ? 64 : item.maxCount;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        // Compares only item and damage, not all components as the game does.
        return a.method_7909() == b.method_7909() && a.damage == b.damage;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(method_7960() ? "Air" : item.name);
    }

    public boolean method_57826(class_9331<?> type) {
        return !method_7960() && item.components.contains(type);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item.name;
    }
}
