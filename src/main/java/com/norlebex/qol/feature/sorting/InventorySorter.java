package com.norlebex.qol.feature.sorting;

import com.norlebex.qol.config.QoLConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Provides inventory sorting functionality by simulating actual mouse clicks.
 * Uses the game mode's inventory click handling so each move goes through the server.
 */
@Environment(EnvType.CLIENT)
public class InventorySorter {

    /**
     * Sorts the player's main inventory slots (9-35).
     */
    public static void sortPlayerInventory(class_1723 menu) {
        // A null menu means nothing is sorted and no clicks are sent.
        if (menu == null) return;

        class_310 mc = class_310.method_1551();
        // Every click needs both the player and the game mode, so without either the method does
        // nothing.
        if (mc.field_1724 == null || mc.field_1761 == null) return;

        SortMethod method = QoLConfig.get().sortMethod;

        // Get main inventory slot indices in the menu (slots 9-35)
        List<Integer> slotIndices = new ArrayList<>();
        // These are menu indices 9 to 35, which is 27 slots. Indices below 9 and from 36 up are
        // never merged or sorted.
        for (int i = 9; i < 36; i++) {
            slotIndices.add(i);
        }

        // First merge stacks, then sort
        mergeStacks(menu, slotIndices, mc.field_1761, mc.field_1724);
        // Merging runs first, so the sort orders stacks that are already combined and no
        // half-filled duplicates are left between them.
        sortSlotsWithClicks(menu, slotIndices, method, mc.field_1761, mc.field_1724);
    }

    /**
     * Sorts the slots of the currently open container.
     */
    public static void sortContainer(class_1703 menu) {
        if (menu == null) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1761 == null) return;

        SortMethod method = QoLConfig.get().sortMethod;

        // Get container slot indices (all slots except player inventory)
        List<Integer> containerSlotIndices = new ArrayList<>();

        // Only include slots that are from the container, not the player's inventory
        for (int i = 0; i < menu.field_7761.size(); i++) {
            class_1735 slot = menu.field_7761.get(i);
            // Slots backed by the player's inventory are left out. The indices kept are menu
            // positions, not positions inside the container.
            if (!(slot.field_7871 instanceof class_1661)) {
                containerSlotIndices.add(i);
            }
        }

        // When every slot belongs to the player there is nothing to sort.
        if (containerSlotIndices.isEmpty()) return;

        // First merge stacks, then sort
        mergeStacks(menu, containerSlotIndices, mc.field_1761, mc.field_1724);
        sortSlotsWithClicks(menu, containerSlotIndices, method, mc.field_1761, mc.field_1724);
    }

    /**
     * Merges partial stacks of the same item type together,
     * filling earlier slots first.
     */
    private static void mergeStacks(class_1703 menu,
                                     List<Integer> slotIndices,
                                     class_636 gameMode,
                                     class_1657 player) {
        int syncId = menu.field_7763;
        boolean changed;

        // Each pass does at most one merge and then starts again from the first slot, because the
        // clicks change the stacks that were read earlier. The loop ends on the first pass that
        // finds nothing to merge.
        do {
            changed = false;

            // Look for slots that can be merged
            for (int i = 0; i < slotIndices.size(); i++) {
                int targetSlotIdx = slotIndices.get(i);
                class_1735 targetSlot = menu.method_7611(targetSlotIdx);
                class_1799 targetStack = targetSlot.method_7677();

                // A full target cannot take more items. Clicking it would only swap the stacks
                // instead of merging them.
                if (targetStack.method_7960() || targetStack.method_7947() >= targetStack.method_7914()) {
                    continue; // Skip empty or full stacks
                }

                // Look for matching stacks to merge into targetStack
                for (int j = i + 1; j < slotIndices.size(); j++) {
                    int sourceSlotIdx = slotIndices.get(j);
                    class_1735 sourceSlot = menu.method_7611(sourceSlotIdx);
                    class_1799 sourceStack = sourceSlot.method_7677();

                    if (sourceStack.method_7960()) continue;

                    // Check if items can stack together
                    if (class_1799.method_31577(targetStack, sourceStack)) {
                        // Pick up source stack and place into target
                        gameMode.method_2906(syncId, sourceSlotIdx, 0, class_1713.field_7790, player);
                        // The second click drops the cursor stack onto the target. Whatever the
                        // target cannot hold stays on the cursor.
                        gameMode.method_2906(syncId, targetSlotIdx, 0, class_1713.field_7790, player);

                        // If there are still leftovers on cursor, put them back
                        if (!menu.method_34255().method_7960()) {
                            // The first click emptied the source slot, so the leftovers go back
                            // there. For example, 40 plus 40 with a limit of 64 leaves 64 in the
                            // target and 16 back in the source.
                            gameMode.method_2906(syncId, sourceSlotIdx, 0, class_1713.field_7790, player);
                        }

                        changed = true;
                        // The stack references held here are stale after the clicks, so scanning
                        // stops and the outer loop rescans.
                        break;
                    }
                }

                if (changed) break;
            }
        } while (changed);
    }

    /**
     * Sorts slots by performing actual click operations via gameMode.
     * Uses a bubble sort-like algorithm with clicks.
     */
    private static void sortSlotsWithClicks(class_1703 menu,
                                            List<Integer> slotIndices,
                                            SortMethod method,
                                            class_636 gameMode,
                                            class_1657 player) {
        int syncId = menu.field_7763;
        Comparator<class_1799> comparator = getComparator(method);

        // Bubble sort algorithm with actual item swaps
        boolean changed;
        // Each swap costs three clicks. In the worst case 27 slots need 27*26/2 = 351 swaps, which
        // is 1053 clicks.
        do {
            changed = false;

            for (int i = 0; i < slotIndices.size() - 1; i++) {
                int slot1Idx = slotIndices.get(i);
                int slot2Idx = slotIndices.get(i + 1);

                class_1735 slot1 = menu.method_7611(slot1Idx);
                class_1735 slot2 = menu.method_7611(slot2Idx);

                class_1799 item1 = slot1.method_7677();
                class_1799 item2 = slot2.method_7677();

                boolean needsSwap = false;

                // A filled slot always moves ahead of an empty one. Two empty slots never swap.
                if (item1.method_7960() && !item2.method_7960()) {
                    needsSwap = true;
                } else if (!item1.method_7960() && !item2.method_7960()) {
                    // Only a strictly greater result swaps. Equal stacks keep their order and the
                    // loop can end.
                    if (comparator.compare(item1, item2) > 0) {
                        needsSwap = true;
                    }
                }

                if (needsSwap) {
                    // Perform swap using pickup-place-pickup pattern:
                    // pick up slot1, swap it with slot2, put slot2's stack into slot1
                    gameMode.method_2906(syncId, slot1Idx, 0, class_1713.field_7790, player);
                    // The cursor starts empty. Click 1 picks up slot1's stack, click 2 exchanges
                    // it with slot2's stack, and click 3 puts slot2's stack into slot1. If slot1
                    // is empty, click 1 picks up nothing and the same three clicks still move
                    // slot2's stack into slot1.
                    gameMode.method_2906(syncId, slot2Idx, 0, class_1713.field_7790, player);
                    gameMode.method_2906(syncId, slot1Idx, 0, class_1713.field_7790, player);

                    changed = true;
                }
            }
        } while (changed);
    }

    private static Comparator<class_1799> getComparator(SortMethod method) {
        return switch (method) {
            // Names are lower-cased, so the order does not depend on letter case.
            case ALPHABETICALLY -> Comparator.comparing(stack -> stack.method_7964().getString().toLowerCase());
            case ITEM_ID -> Comparator.comparing(stack ->
                    class_7923.field_41178.method_10221(stack.method_7909()).toString());
            // Larger counts come first, so 64 sorts before 12.
            case STACK_SIZE -> Comparator.<class_1799>comparingInt(class_1799::method_7947).reversed();
            // Stacks in the same category are ordered by lower-case name.
            case CATEGORY -> Comparator.<class_1799>comparingInt(InventorySorter::getCategoryOrder)
                    .thenComparing(stack -> stack.method_7964().getString().toLowerCase());
        };
    }

    /**
     * Groups are checked in this order and the first match wins. Matching is by substring, so any
     * id containing one of these words lands in that group, and both "axe" and "pickaxe" give 0.
     */
    private static int getCategoryOrder(class_1799 stack) {
        class_1792 item = stack.method_7909();
        String id = class_7923.field_41178.method_10221(item).toString();

        // Tools first
        if (id.contains("pickaxe") || id.contains("axe") || id.contains("shovel") || id.contains("hoe") ||
            id.contains("shears") || id.contains("flint_and_steel") || id.contains("fishing_rod")) {
            return 0;
        }
        // Weapons second
        if (id.contains("sword") || id.contains("bow") || id.contains("crossbow") || id.contains("trident") ||
            id.contains("arrow") || id.contains("mace")) {
            return 1;
        }
        // Armor third
        if (id.contains("helmet") || id.contains("chestplate") || id.contains("leggings") ||
            id.contains("boots") || id.contains("shield") || id.contains("elytra")) {
            return 2;
        }
        // Food fourth
        if (stack.method_57826(class_9334.field_50075)) {
            return 3;
        }
        // Blocks fifth
        if (item instanceof class_1747) {
            return 4;
        }
        // Everything else last
        return 5;
    }
}
