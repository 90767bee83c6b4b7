/*
 * Clicks the sort and settings buttons by screen position, then reads slot contents as strings.
 * Sorting merges equal items and orders them by QoLConfig's sortMethod: alphabetical by default,
 * STACK_SIZE with the largest count first, and CATEGORY as tools, weapons, armour, food, blocks,
 * then the rest. On the inventory screen slots 9 to 12 are sorted while slots 0 and 1 stay, and
 * the chest button sorts only the chest's slots. After each test the sort method and the enable
 * flag are restored.
 */
package com.norlebex.qol.feature.sorting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlebex.qol.config.QoLConfig;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_490;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The S and ▶ buttons, clicked as a player clicks them on the stand-in client. */
class SortingTest {
    private class_310 client;
    private class_1661 inventory;

    @BeforeEach
    void start() throws Exception {
        client = Main.start();
        inventory = client.field_1724.field_7514;
    }

    @AfterEach
    void restoreConfig() {
        QoLConfig.get().sortMethod = SortMethod.ALPHABETICALLY;
        QoLConfig.get().inventorySortingEnabled = true;
    }

    private static void put(class_1263 inventory, int slot, class_1792 item, int count) {
        inventory.method_5447(slot, new class_1799(item, count));
    }

    private static List<String> stacks(class_1263 inventory, int from, int to) {
        return IntStream.range(from, to).mapToObj(i -> inventory.method_5438(i).toString()).toList();
    }

    /** A frame, the left button down at x, y, the frame that sees it, and the button up. */
    private void click(int x, int y) {
        // A button presses only on the frame where the left button goes from up to down over it,
        // so a frame drawn with the button up comes first, and only the frame after press sees the
        // change.
        client.frame();
        client.press(x, y);
        client.frame();
        client.release();
    }

    private void fillMain() {
        put(inventory, 9, class_1802.STONE, 10);
        put(inventory, 10, class_1802.APPLE, 5);
        put(inventory, 12, class_1802.STONE, 20);
        put(inventory, 15, class_1802.DIRT, 3);
        put(inventory, 0, class_1802.STICK, 7);
        put(inventory, 1, class_1802.BREAD, 2);
    }

    @Test
    void inventorySortButtonMergesAndSortsTheMainSlotsOnly() {
        fillMain();
        client.method_1507(new class_490(client.field_1724));
        click(277, 113);
        // The 10 and 20 Stone in slots 9 and 12 merge into 30; alphabetical order gives Apple,
        // Dirt, Stone, and the freed slot 12 ends empty.
        assertEquals(List.of("5 Apple", "3 Dirt", "30 Stone", "empty"), stacks(inventory, 9, 13));
        assertEquals(List.of("7 Stick", "2 Bread"), stacks(inventory, 0, 2));
    }

    @Test
    void chestSortButtonSortsTheChestSlotsOnlyAndFollowsTheScreenWhenItIsInitialisedAgain() {
        class_1263 chest = Main.openChest(client);
        put(chest, 0, class_1802.STONE, 10);
        put(chest, 1, class_1802.APPLE, 5);
        put(chest, 2, class_1802.STONE, 20);
        put(inventory, 9, class_1802.STICK, 4);
        put(inventory, 10, class_1802.APPLE, 1);
        click(277, 46);
        assertEquals(List.of("5 Apple", "30 Stone", "empty"), stacks(chest, 0, 3));
        assertEquals(List.of("4 Stick", "1 Apple"), stacks(inventory, 9, 11));

        // Initialising the open screen again at width 467 moves its buttons: the sort button is
        // then hit at x 297 instead of 277, and the settings button at 309.
        client.field_1755.method_25423(client, 467, 240);
        click(309, 46);
        click(350, 73);
        assertEquals(SortMethod.STACK_SIZE, QoLConfig.get().sortMethod);
        put(chest, 2, class_1802.DIRT, 40);
        click(297, 46);
        // With STACK_SIZE the larger counts come first: 40 Dirt, 30 Stone, then 5 Apple.
        assertEquals(List.of("40 Dirt", "30 Stone", "5 Apple"), stacks(chest, 0, 3));
    }

    @Test
    void dropdownEntryStoresTheMethodClosesAndTheNextSortFollowsIt() throws Exception {
        fillMain();
        class_490 screen = new class_490(client.field_1724);
        client.method_1507(screen);
        click(289, 113);
        // While the dropdown is open, the pixel at (340, 145) is 0xC6C6C6; once an entry is chosen
        // it is back to 0x808080, which shows the dropdown closed.
        assertEquals(0xC6C6C6, client.frame().getRGB(340, 145) & 0xFFFFFF);
        click(330, 140);
        // Choosing the entry writes STACK_SIZE to qol.json at once, with no other save step.
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("qol.json")).contains("\"STACK_SIZE\""));
        assertEquals(0x808080, client.frame().getRGB(340, 145) & 0xFFFFFF);
        // Reflection reads the private text of the screen's settings button, which must be the
        // right-pointing triangle U+25B6 again after the dropdown closes.
        var settingsButton = screen.getClass().getDeclaredField("qol$settingsButton");
        settingsButton.setAccessible(true);
        var text = SimpleButton.class.getDeclaredField("text");
        text.setAccessible(true);
        assertEquals("\u25B6", text.get(settingsButton.get(screen)));

        click(277, 113);
        assertEquals(List.of("30 Stone", "5 Apple", "3 Dirt"), stacks(inventory, 9, 12));
    }

    @Test
    void categoryOrderIsToolsWeaponsArmourFoodBlocksThenTheRest() {
        class_1792[] items = {class_1802.STICK, class_1802.STONE, class_1802.APPLE, class_1802.IRON_HELMET,
                class_1802.IRON_SWORD, class_1802.DIAMOND_PICKAXE};
        for (int i = 0; i < items.length; i++) put(inventory, 9 + i, items[i], 1);
        QoLConfig.get().sortMethod = SortMethod.CATEGORY;
        // Here sortPlayerInventory is called directly on field_7498 rather than through a click,
        // and the six items start in an order unlike the expected one.
        InventorySorter.sortPlayerInventory(client.field_1724.field_7498);
        assertEquals(List.of("1 Diamond Pickaxe", "1 Iron Sword", "1 Iron Helmet", "1 Apple", "1 Stone", "1 Stick"),
                stacks(inventory, 9, 15));
    }

    @Test
    void disabledSortingShowsNoButtons() {
        fillMain();
        QoLConfig.get().inventorySortingEnabled = false;
        client.method_1507(new class_490(client.field_1724));
        click(277, 113);
        // With sorting disabled, a click where the button would be changes nothing: slots 9 to 12
        // keep their layout, including the empty slot 11.
        assertEquals(List.of("10 Stone", "5 Apple", "empty", "20 Stone"), stacks(inventory, 9, 13));
    }
}
