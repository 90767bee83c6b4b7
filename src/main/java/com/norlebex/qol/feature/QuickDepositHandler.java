/*
 * Handles attack-block events. When an event passes onAttackBlock's checks (config switch, level,
 * player flag, hand, non-empty stack, chest block class and a container), the held stack moves
 * into the container if it already holds a match, or regardless on a second hit by the same player
 * on the same position within 500 ms. depositItem fills matching stacks first, then puts the rest
 * in the first empty slot. onAttackBlock returns field_5812 after a deposit and field_5811
 * otherwise.
 */
package com.norlebex.qol.feature;

import com.norlebex.qol.config.QoLConfig;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1269;

// Sneak-attacking a chest with an item deposits it if the chest already holds that item, or always on a double click
public class QuickDepositHandler {

    /**
     * Static and shared by every player; the last player is kept too, so two sneak-attacks on one
     * chest within 500 ms count as a double click only when the same player made both.
     */
    private static long lastClickTime = 0;
    private static net.minecraft.class_2338 lastClickPos = null;
    private static net.minecraft.class_1657 lastClickPlayer = null;
    /**
     * Milliseconds; the gap must be strictly less than this.
     */
    private static final long DOUBLE_CLICK_THRESHOLD = 500;

    public static void register() {
        AttackBlockCallback.EVENT.register(QuickDepositHandler::onAttackBlock);
    }

    /**
     * Called on server stop, so a click from a stopped server can never pair with one after a
     * restart.
     */
    public static void reset() {
        lastClickTime = 0;
        lastClickPos = null;
        lastClickPlayer = null;
    }

    private static class_1269 onAttackBlock(net.minecraft.class_1657 player, net.minecraft.class_1937 level, net.minecraft.class_1268 hand, net.minecraft.class_2338 pos, net.minecraft.class_2350 direction) {
        // Check if feature is enabled
	    if (!QoLConfig.get().quickDepositEnabled) {
		    return class_1269.field_5811;
	    }
		if (level.method_8608()) {
            return class_1269.field_5811;
        }

        if (!player.method_5715()) {
            return class_1269.field_5811;
        }

	    if (hand != net.minecraft.class_1268.field_5808) {
            return class_1269.field_5811;
	    }

	    net.minecraft.class_1799 heldItem = player.method_5998(hand);
        if (heldItem.method_7960()) {
            return class_1269.field_5811;
        }

	    net.minecraft.class_2680 blockState = level.method_8320(pos);

		if (!(blockState.method_26204() instanceof net.minecraft.class_2281)) {
            return class_1269.field_5811;
        }

	    // A null result leaves the event alone without recording a click.
	    net.minecraft.class_1263 chestContainer = getChestContainer(level, pos, blockState);
		if (chestContainer == null) {
            return class_1269.field_5811;
        }

	    long currentTime = System.currentTimeMillis();
		// Every hit that reaches here is recorded, deposit or not. For example, hits at 1000 and
		// 1300 ms form a double click, but 1000 and 1500 do not. A third hit within 500 ms of a
		// double click counts again.
		boolean isDoubleClick = (currentTime - lastClickTime < DOUBLE_CLICK_THRESHOLD) && pos.equals(lastClickPos) && player == lastClickPlayer;
		lastClickTime = currentTime;
		lastClickPos = pos;
		lastClickPlayer = player;

		// Computed before the double-click branch but only used by the single-hit path.
		boolean itemExistsInChest = containsItem(chestContainer, heldItem);

		// A double click deposits even with no match, which is the only way to put a new item type
		// in a chest.
		if (isDoubleClick) {
            depositItem(player, hand, chestContainer, heldItem);
            return class_1269.field_5812;
        }

	    if (itemExistsInChest) {
            depositItem(player, hand, chestContainer, heldItem);
            return class_1269.field_5812;
        }

	    // A single hit with no match only records the click, waiting for a second one.
	    return class_1269.field_5811;
    }

    private static net.minecraft.class_1263 getChestContainer(net.minecraft.class_1937 level, net.minecraft.class_2338 pos, net.minecraft.class_2680 state) {
		if (state.method_26204() instanceof net.minecraft.class_2281 chestBlock) {
            return net.minecraft.class_2281.method_17458(chestBlock, state, level, pos, true);
		}
		return null;
    }

	private static boolean containsItem(net.minecraft.class_1263 container, net.minecraft.class_1799 itemToFind) {
		for (int i = 0; i < container.method_5439(); i++) {
			net.minecraft.class_1799 stack = container.method_5438(i);
            // Uses the same class_1799.method_31577 test as depositItem, so any stack counted here
            // is one depositItem can top up.
            if (!stack.method_7960() && net.minecraft.class_1799.method_31577(stack, itemToFind)) {
                return true;
            }
		}
		return false;
    }

	private static void depositItem(net.minecraft.class_1657 player, net.minecraft.class_1268 hand, net.minecraft.class_1263 container, net.minecraft.class_1799 heldItem) {
		// First top up matching stacks
	    for (int i = 0; i < container.method_5439(); i++) {
			net.minecraft.class_1799 slotStack = container.method_5438(i);
            if (net.minecraft.class_1799.method_31577(slotStack, heldItem)) {
				// For example, 64 and 60 give canAdd 4; with 10 held, toAdd is 4, leaving 6 for
				// later slots.
				int canAdd = slotStack.method_7914() - slotStack.method_7947();
				if (canAdd > 0) {
					int toAdd = Math.min(canAdd, heldItem.method_7947());
					slotStack.method_7933(toAdd);
					heldItem.method_7934(toAdd);

					// Marks the container changed after each top-up.
					container.method_5431();

                    // Stops as soon as heldItem is emptied, putting class_1799.field_8037 in the
                    // hand.
                    if (heldItem.method_7960()) {
                        player.method_6122(hand, net.minecraft.class_1799.field_8037);
                        return;
                    }
				}
			}
		}

	    // Then move the rest into the first empty slot
	    for (int i = 0; i < container.method_5439(); i++) {
			net.minecraft.class_1799 slotStack = container.method_5438(i);
            if (slotStack.method_7960()) {
				// The whole remainder goes as a copy into only the first empty slot, and the hand
				// is cleared.
				container.method_5447(i, heldItem.method_7972());
                player.method_6122(hand, net.minecraft.class_1799.field_8037);
                container.method_5431();
                return;
            }
		}

	    // Reached when no empty slot exists; the hand gets back heldItem, already reduced by any
	    // top-ups.
	    player.method_6122(hand, heldItem);
    }
}
