// Stand-in for the game's render tick counter, handed to the HUD callbacks.
package net.minecraft;

public class class_9779 {
}
