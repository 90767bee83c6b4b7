// Stand-in for the game's tag key: compared by identity.
package net.minecraft;

public final class class_6862<T> {
}
