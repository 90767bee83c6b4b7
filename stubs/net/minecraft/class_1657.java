// Stand-in for the game's player: inventory, hands, flags, pose and the pose's dimensions.
package net.minecraft;

public class class_1657 {
    public final class_1661 field_7514 = new class_1661();
    public final class_1723 field_7498 = new class_1723(field_7514);
    /** The open menu. */
    public class_1703 field_7512 = field_7498;
    public final class_1937 world;
    public class_2338 blockPos = new class_2338(0, 64, 0);
    public boolean sneaking, sprinting, creative, spectator;
    private boolean swimming, touchingWater;
    private class_4050 pose = class_4050.field_18076;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1799 method_6047() {
        return field_7514.method_5438(field_7514.field_7545);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : field_7514.method_5438(40);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        field_7514.method_5447(hand == class_1268.field_5808 ? field_7514.field_7545 : 40, stack);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_2338 method_24515() {
        return blockPos;
    }

    public boolean method_68878() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }

    public class_4048 method_18377(class_4050 pose) {
        return switch (pose) {
            case field_18079 -> new class_4048(0.6f, 0.6f);
            case field_18081 -> new class_4048(0.6f, 1.5f);
            default -> new class_4048(0.6f, 1.8f);
        };
    }

    /** (h) The current pose. */
    public class_4050 method_18376() {
        return pose;
    }

    /**
     * Unlike the game's, there is no check that the pose fits the space around the player, and no
     * sleeping or gliding cases.
     */
    public void method_7318() {
        method_18380(swimming ? class_4050.field_18079 : sneaking ? class_4050.field_18081 : class_4050.field_18076);
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public void method_5796(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean method_5681() {
        return swimming;
    }

    public boolean method_5799() {
        return touchingWater;
    }

    /** Water and swimming from the world (swimming only while sprinting in water), then the pose. */
    public void method_5773() {
        // Water is read only at blockPos, while the game tests the player's whole bounding box.
        touchingWater = world.method_8320(blockPos).method_26227().method_15767(class_3486.field_15517);
        swimming = sprinting && touchingWater;
        method_7318();
    }
}
