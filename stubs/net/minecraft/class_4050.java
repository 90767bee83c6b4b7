// Stand-in for the game's entity pose.
package net.minecraft;

public enum class_4050 {
    field_18076, // standing
    field_18079, // swimming, the crawl pose
    field_18081  // crouching
}
