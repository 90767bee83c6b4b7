// Stand-in for the game's identifier: a namespace and a path, printed as "minecraft:stone".
package net.minecraft;

public record class_2960(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
