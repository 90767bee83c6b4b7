// Stand-in for the game's direction: the face of a block.
package net.minecraft;

public enum class_2350 {
    field_11033, // down
    field_11036  // up
}
