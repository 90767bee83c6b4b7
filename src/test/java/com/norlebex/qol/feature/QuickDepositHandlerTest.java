/*
 * Drives the sneak-attack deposit through MinecraftServer.startBreakingBlock on a chest at (1, 64,
 * 0), then checks the result, the chest's first three slots and the player's hand. The held stack
 * tops up chest stacks of the same item to 64 and puts the rest into the first empty slot. An item
 * the chest does not hold goes in only on a second attack, and stopping the server makes the next
 * attack count as a first one again. Attacks without sneaking, with the other hand, on another
 * block or by a player on a class_638 world all return field_5811 and move nothing.
 */
package com.norlebex.qol.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sneak-attacking a chest on the stand-in server. */
class QuickDepositHandlerTest {
    private static final class_2338 CHEST = new class_2338(1, 64, 0);
    private final MinecraftServer server = new MinecraftServer();
    private final class_1937 world = new class_1937(false);
    private final class_1657 player = new class_1657(world);
    private class_1263 chest;

    @BeforeEach
    void start() throws Exception {
        Main.start();
        // Stopping the server before each test makes sure no earlier attack is remembered as a
        // first one.
        server.stop();
        chest = world.placeChest(CHEST);
        player.sneaking = true;
    }

    private void hold(class_1792 item, int count) {
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
    }

    private class_1269 attack() {
        return server.startBreakingBlock(player, CHEST, class_2350.field_11036);
    }

    private List<String> chestStacks() {
        return IntStream.range(0, 3).mapToObj(i -> chest.method_5438(i).toString()).toList();
    }

    @Test
    void itemTheChestHoldsTopsUpThenFillsTheFirstEmptySlot() {
        chest.method_5447(0, new class_1799(class_1802.STONE, 60));
        chest.method_5447(1, new class_1799(class_1802.DIRT, 5));
        hold(class_1802.STONE, 10);
        // Slot 0 holds 60 Stone, so 4 of the 10 fill it to 64; slot 1 holds Dirt, so the other 6
        // go to slot 2, the first empty one, and the hand ends empty.
        assertEquals(class_1269.field_5812, attack());
        assertEquals(List.of("64 Stone", "5 Dirt", "6 Stone"), chestStacks());
        assertEquals("empty", player.method_6047().toString());
    }

    @Test
    void itemTheChestLacksGoesInOnlyOnASecondAttackWithin500Ms() {
        hold(class_1802.STONE, 10);
        // The first attack with Stone the chest lacks returns field_5811 and keeps the stack; the
        // next attack right after it deposits all 10 into slot 0.
        assertEquals(class_1269.field_5811, attack());
        assertEquals("10 Stone", player.method_6047().toString());
        assertEquals(class_1269.field_5812, attack());
        assertEquals(List.of("10 Stone", "empty", "empty"), chestStacks());
    }

    @Test
    void otherAttacksPassAndChangeNothing() {
        chest.method_5447(0, new class_1799(class_1802.STONE, 1));
        hold(class_1802.STONE, 10);
        player.sneaking = false;
        assertEquals(class_1269.field_5811, attack());
        player.sneaking = true;
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.STONE, 10));
        // The callback is invoked directly for hand field_5810; even with matching Stone in the
        // chest, it must pass for that hand.
        assertEquals(class_1269.field_5811, AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5810, CHEST, class_2350.field_11036));
        // Attacking the Stone block placed above the chest, not the chest itself, also passes.
        world.method_8501(CHEST.method_10069(0, 1, 0), class_2246.field_10340.method_9564());
        assertEquals(class_1269.field_5811, server.startBreakingBlock(player, CHEST.method_10069(0, 1, 0), class_2350.field_11036));
        // This player's world is a class_638, and it sneaks with 10 Stone next to its own chest
        // holding Stone, yet the attack must pass and leave its stack alone.
        class_1657 clientPlayer = new class_1657(new class_638());
        clientPlayer.field_7514.method_5447(0, new class_1799(class_1802.STONE, 10));
        clientPlayer.sneaking = true;
        clientPlayer.world.placeChest(CHEST).method_5447(0, new class_1799(class_1802.STONE, 1));
        assertEquals(class_1269.field_5811, server.startBreakingBlock(clientPlayer, CHEST, class_2350.field_11036));
        assertEquals("10 Stone", clientPlayer.method_6047().toString());
        assertEquals("10 Stone", player.method_6047().toString());
        assertEquals("10 Stone", player.method_5998(class_1268.field_5810).toString());
        assertEquals(List.of("1 Stone", "empty", "empty"), chestStacks());
    }

    @Test
    void serverStoppingForgetsTheLastAttack() {
        hold(class_1802.STONE, 10);
        assertEquals(class_1269.field_5811, attack());
        server.stop();
        assertEquals(class_1269.field_5811, attack());
        assertEquals("10 Stone", player.method_6047().toString());
    }
}
