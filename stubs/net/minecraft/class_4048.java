// Stand-in for the game's entity dimensions.
package net.minecraft;

public record class_4048(float width, float height) {
}
