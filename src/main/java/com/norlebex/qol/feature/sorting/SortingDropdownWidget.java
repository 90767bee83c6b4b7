/*
 * Draws a dropdown listing every SortMethod and keeps one button per entry, whose visibility
 * follows the dropdown's own visible flag. initButtons must run before toggle, hide or setPosition
 * have any buttons to act on, and the owning screen must register those buttons for them to
 * receive clicks; render only paints the frame, highlights and labels. Picking an entry writes the
 * method to QoLConfig, saves it and hides the list. hide is the only path that runs the close
 * callback, so a caller that uses toggle has to refresh its own state.
 */
package com.norlebex.qol.feature.sorting;

import com.norlebex.qol.config.QoLConfig;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * A dropdown widget showing sorting method options.
 * Uses vanilla button widgets for the clickable entries.
 */
@Environment(EnvType.CLIENT)
public class SortingDropdownWidget {

    /**
     * Top-left corner of the frame; entry rows and button positions are all offsets from it.
     */
    private int dropX;
    private int dropY;
    private final int dropWidth = 70;
    /**
     * Row pitch: each entry button is one pixel shorter, leaving a one-pixel gap, and the frame
     * adds 6 pixels, so four methods give a height of 4 * 12 + 6 = 54.
     */
    private final int entryHeight = 12;
    private boolean visible = false;
    private final List<class_4185> entryButtons = new ArrayList<>();
    /**
     * Parallel to entryButtons, index for index, both filled in SortMethod order.
     */
    private final List<SortMethod> buttonMethods = new ArrayList<>();
    private class_437 parentScreen;
    private Runnable onCloseCallback;

    public SortingDropdownWidget(int x, int y) {
        this.dropX = x;
        this.dropY = y;
    }

    public void setOnCloseCallback(Runnable callback) {
        this.onCloseCallback = callback;
    }

    public void setPosition(int x, int y) {
        this.dropX = x;
        this.dropY = y;
        updateButtonPositions();
    }

    public void initButtons(class_437 screen) {
        this.parentScreen = screen;
        entryButtons.clear();
        buttonMethods.clear();

        SortMethod[] methods = SortMethod.values();
        for (int i = 0; i < methods.length; i++) {
            final SortMethod method = methods[i];
            // Rows start 3 pixels inside the frame; for four methods the offsets from dropY are 3,
            // 15, 27 and 39.
            int entryY = dropY + 3 + i * entryHeight;

            // Selecting an entry stores the method and closes the dropdown
            class_4185 btn = class_4185.method_46430(class_2561.method_43470(method.getDisplayName()), button -> {
                QoLConfig.get().sortMethod = method;
                QoLConfig.get().save();
                // hide also runs the close callback, so the owning screen can refresh its toggle
                // icon after a pick.
                hide();
                button.method_25365(false);
            })
            .method_46434(dropX + 3, entryY, dropWidth - 6, entryHeight - 1)
            .method_46431();

            btn.field_22764 = false; // Start hidden
            entryButtons.add(btn);
            buttonMethods.add(method);
        }
    }

    /**
     * Gets the list of entry buttons for adding to screen.
     */
    public List<class_4185> getButtons() {
        // Returns a copy of the list, so adding to or clearing it leaves the dropdown's own list
        // intact; the button objects themselves are shared.
        return new ArrayList<>(entryButtons);
    }

    /**
     * Moves only x and y, using the same offsets as initButtons; widths and heights stay as built.
     */
    private void updateButtonPositions() {
        for (int i = 0; i < entryButtons.size(); i++) {
            int entryY = dropY + 3 + i * entryHeight;
            class_4185 btn = entryButtons.get(i);
            btn.method_46421(dropX + 3);
            btn.method_46419(entryY);
        }
    }

    public void toggle() {
        visible = !visible;
        for (class_4185 btn : entryButtons) {
            btn.field_22764 = visible;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void hide() {
        visible = false;
        for (class_4185 btn : entryButtons) {
            btn.field_22764 = false;
        }
        if (onCloseCallback != null) {
            onCloseCallback.run();
        }
    }

    public void render(class_332 graphics, int mouseX, int mouseY) {
        if (!visible) return;

        // Draw dropdown background with Minecraft-style border
        SortMethod[] methods = SortMethod.values();
        // Height comes from the enum length, matching the number of rows initButtons built from
        // the same values.
        int totalHeight = methods.length * entryHeight + 6;

        // Light outer edge, dark border line, light fill
        graphics.method_25294(dropX, dropY, dropX + dropWidth, dropY + totalHeight, 0xFFC6C6C6);
        graphics.method_25294(dropX + 1, dropY + 1, dropX + dropWidth - 1, dropY + totalHeight - 1, 0xFF8B8B8B);
        graphics.method_25294(dropX + 2, dropY + 2, dropX + dropWidth - 2, dropY + totalHeight - 2, 0xFFC6C6C6);

        // Get current selected method
        SortMethod currentMethod = QoLConfig.get().sortMethod;

        // Render text and backgrounds
        class_327 font = class_310.method_1551().field_1772;

        for (int i = 0; i < methods.length; i++) {
            int entryY = dropY + 3 + i * entryHeight;

            // Highlight current selection
            boolean isActive = methods[i] == currentMethod;
            // Same rectangle as the entry button: x from dropX + 3 up to but not including dropX +
            // 67, and y over the 11 pixel rows of the button.
            boolean isHovered = mouseX >= dropX + 3 && mouseX < dropX + dropWidth - 3 &&
                               mouseY >= entryY && mouseY < entryY + entryHeight - 1;

            int bgColor;
            // The active check comes first, so the selected entry keeps its colours while the
            // pointer is over it.
            if (isActive) {
                bgColor = 0xFF3A5A3A;
            } else if (isHovered) {
                bgColor = 0xFFA0A0A0;
            } else {
                bgColor = 0xFFC6C6C6;
            }

            graphics.method_25294(dropX + 3, entryY, dropX + dropWidth - 3, entryY + entryHeight - 1, bgColor);

            // Border for active state
            if (isActive) {
                graphics.method_25294(dropX + 3, entryY, dropX + dropWidth - 3, entryY + 1, 0xFF5A8A5A);
                graphics.method_25294(dropX + 3, entryY + entryHeight - 2, dropX + dropWidth - 3, entryY + entryHeight - 1, 0xFF2A4A2A);
            }

            int textColor;
            if (isActive) {
                textColor = 0xFFFFFF55;
            } else if (isHovered) {
                textColor = 0xFFFFFFFF;
            } else {
                textColor = 0xFF404040;
            }

            // Draw the entry label
            graphics.method_51433(font, methods[i].getDisplayName(), dropX + 5, entryY + 2, textColor, false);

            // Draw checkmark for selected
            if (isActive) {
                // Placed 12 pixels in from the right edge of the frame, inside the 64-pixel-wide
                // row.
                graphics.method_51433(font, "\u2713", dropX + dropWidth - 12, entryY + 2, 0xFF55FF55, false);
            }
        }
    }

    public int getDropWidth() {
        return dropWidth;
    }
}
