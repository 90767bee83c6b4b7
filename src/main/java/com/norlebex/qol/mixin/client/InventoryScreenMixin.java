/*
 * Adds a sort button, a toggle button and the sorting dropdown to the player inventory screen.
 * They are built at the end of each run of method_25426 while sorting is enabled in QoLConfig, and
 * drawn at the end of method_25394, with the dropdown painted last. The sort button closes the
 * dropdown and sorts the player's main inventory through InventorySorter; the toggle button opens
 * or closes the dropdown and swaps its own icon.
 */
package com.norlebex.qol.mixin.client;

import com.norlebex.qol.config.QoLConfig;
import com.norlebex.qol.feature.sorting.InventorySorter;
import com.norlebex.qol.feature.sorting.SimpleButton;
import com.norlebex.qol.feature.sorting.SortingDropdownWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds sort buttons and dropdown to the player's inventory screen.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465<class_1723> {

    @Unique
    private SortingDropdownWidget qol$dropdown;
    @Unique
    private SimpleButton qol$sortButton;
    @Unique
    private SimpleButton qol$settingsButton;

    public InventoryScreenMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    /**
     * Runs after the screen's own setup, so field_2776, field_2792 and field_2800 already hold
     * their values for this run, and the buttons are rebuilt at those positions each time.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void qol$addSortButtons(CallbackInfo ci) {
        if (!QoLConfig.get().inventorySortingEnabled) {
            return;
        }

        int buttonSize = 10;
        int buttonY = this.field_2800 + 71; // Lower in player inventory
        // Example: with field_2776 = 100 and field_2792 = 176 the toggle button sits at x = 259,
        // the sort button at 247, and the dropdown starts at 278, to the right of both.
        int buttonX = this.field_2776 + this.field_2792 - buttonSize - 7;

        qol$dropdown = new SortingDropdownWidget(this.field_2776 + this.field_2792 + 2, buttonY);
        qol$dropdown.initButtons(this);
        qol$dropdown.setOnCloseCallback(this::qol$updateSettingsButtonIcon);

        // Register the dropdown entry buttons so they receive input
        for (class_4185 btn : qol$dropdown.getButtons()) {
            this.method_25429(btn);
        }

        qol$sortButton = new SimpleButton(buttonX - buttonSize - 2, buttonY, buttonSize, buttonSize, "S", () -> {
            if (qol$dropdown != null) qol$dropdown.hide();
            InventorySorter.sortPlayerInventory(this.field_2797);
        });

        qol$settingsButton = new SimpleButton(buttonX, buttonY, buttonSize, buttonSize, "\u25B6", () -> {
            if (qol$dropdown != null) qol$dropdown.toggle();
            // toggle does not run the close callback, so the icon is refreshed here directly.
            qol$updateSettingsButtonIcon();
        });
    }

    @Unique
    private void qol$updateSettingsButtonIcon() {
        if (qol$settingsButton != null && qol$dropdown != null) {
            String icon = qol$dropdown.isVisible() ? "\u25C0" : "\u25B6";
            qol$settingsButton.setText(icon);
        }
    }

    /**
     * The buttons are only drawn here; the null checks cover a screen whose setup returned before
     * building them.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void qol$renderDropdown(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (qol$sortButton != null) {
            qol$sortButton.render(graphics, mouseX, mouseY);
        }
        if (qol$settingsButton != null) {
            qol$settingsButton.render(graphics, mouseX, mouseY);
        }
        // Dropdown is drawn last so it appears above the buttons
        if (qol$dropdown != null && qol$dropdown.isVisible()) {
            qol$dropdown.render(graphics, mouseX, mouseY);
        }
    }
}
