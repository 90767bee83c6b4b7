// Stand-in for the game's slot actions: pick up.
package net.minecraft;

public enum class_1713 {
    field_7790
}
