// Stand-in for the game's client main: sets up the client, world and local player, starts the
// mods, then ticks and draws for the given number of ticks and writes the last frame as a PNG.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Main {
    /**
     * Arguments: ticks, the PNG path, then actions, each "tick:action" and run before that tick:
     * lava=dx,dy,dz (beside the player), slot=i,item,count[,damage] (the player's inventory),
     * chest=item,count,... (a chest beside the player, opened), inventory (opened),
     * click=x,y (pressed, released after the frame), press=code, release=code (keys).
     */
    public static void main(String[] args) throws Exception {
        int ticks = Integer.parseInt(args[0]);
        class_310 client = start();
        BufferedImage frame = null;
        for (int tick = 0; tick < ticks; tick++) {
            boolean clicked = false;
            for (int i = 2; i < args.length; i++) {
                String[] action = args[i].split(":", 2);
                if (Integer.parseInt(action[0]) == tick) clicked |= act(client, action[1]);
            }
            client.tick();
            frame = client.frame();
            if (clicked) client.release();
            Thread.sleep(50);
        }
        ImageIO.write(frame, "png", new File(args[1]));
        var player = client.field_1724;
        System.out.println("pose " + player.method_18376() + ", height " + player.method_18377(player.method_18376()).height());
        if (client.field_1755 != null) {
            for (class_1735 slot : player.field_7512.field_7761) System.out.print(slot.method_7677() + "; ");
            System.out.println();
        }
        if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("mixins failed to apply: " + MixinAgent.FAILURES);
    }

    /** Sets up the client with its world and local player, then starts the mods. */
    public static class_310 start() throws ReflectiveOperationException {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        FabricLoader.getInstance().startMods();
        return client;
    }

    /** Opens a chest screen over a 3-row chest placed beside the player, and returns its inventory. */
    public static class_1263 openChest(class_310 client) {
        class_1263 chest = client.field_1687.placeChest(client.field_1724.method_24515().method_10069(1, 0, 0));
        class_1661 inventory = client.field_1724.field_7514;
        class_1707 menu = new class_1707(1, inventory, chest, 3);
        client.field_1724.field_7512 = menu;
        client.method_1507(new class_476(menu, inventory, class_2561.method_43470("Chest")));
        return chest;
    }

    /** Runs one action; true when it pressed the mouse. */
    private static boolean act(class_310 client, String action) {
        String[] parts = action.split("=", 2);
        String[] values = parts.length > 1 ? parts[1].split(",") : new String[0];
        class_746 player = client.field_1724;
        switch (parts[0]) {
            case "lava" -> client.field_1687.method_8501(player.method_24515().method_10069(
                    Integer.parseInt(values[0]), Integer.parseInt(values[1]), Integer.parseInt(values[2])), class_2246.field_10164.method_9564());
            case "slot" -> {
                class_1799 stack = stack(values, 1);
                if (values.length > 3) stack.method_7974(Integer.parseInt(values[3]));
                player.field_7514.method_5447(Integer.parseInt(values[0]), stack);
            }
            case "chest" -> {
                class_1263 chest = openChest(client);
                for (int i = 0; i < values.length / 2; i++) chest.method_5447(i, stack(values, i * 2));
            }
            case "inventory" -> client.method_1507(new class_490(player));
            case "click" -> {
                client.press(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
                return true;
            }
            case "press", "release" -> client.key(Integer.parseInt(values[0]), parts[0].equals("press"));
            default -> throw new IllegalArgumentException("unknown action " + action);
        }
        return false;
    }

    /** The stack of values[at] (an item path) and values[at + 1] (its count). */
    private static class_1799 stack(String[] values, int at) {
        return new class_1799(class_1802.byPath(values[at]), Integer.parseInt(values[at + 1]));
    }
}
