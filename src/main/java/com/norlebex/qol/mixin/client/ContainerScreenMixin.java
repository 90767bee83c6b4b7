package com.norlebex.qol.mixin.client;

import com.norlebex.qol.config.QoLConfig;
import com.norlebex.qol.feature.sorting.InventorySorter;
import com.norlebex.qol.feature.sorting.SimpleButton;
import com.norlebex.qol.feature.sorting.SortingDropdownWidget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_476;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds sort buttons and dropdown to any container screen (chest, barrel, etc.)
 */
@Environment(EnvType.CLIENT)
@Mixin(class_476.class)
public abstract class ContainerScreenMixin extends class_465<class_1707> {

    @Unique
    private SortingDropdownWidget qol$dropdown;
    @Unique
    private SimpleButton qol$sortButton;
    @Unique
    private SimpleButton qol$settingsButton;
    @Unique
    private boolean qol$initialized = false;

    public ContainerScreenMixin(class_1707 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    @Unique
    private void qol$initButtons() {
        // Setup runs from rendering, and the flag limits it to once per init of the screen. While
        // sorting is disabled the flag stays false, so the buttons are built on the first frame
        // after sorting is enabled.
        if (qol$initialized) return;
        if (!QoLConfig.get().inventorySortingEnabled) return;

        qol$initialized = true;
        int buttonSize = 10;
        int buttonY = this.field_2800 + 5; // Near top of screen
        // The settings button sits 7 pixels in from the right edge of the background. The sort
        // button sits 12 pixels further left.
        int buttonX = this.field_2776 + this.field_2792 - buttonSize - 7;

        // The dropdown opens 2 pixels to the right of the background.
        qol$dropdown = new SortingDropdownWidget(this.field_2776 + this.field_2792 + 2, buttonY);
        qol$dropdown.initButtons(this);
        qol$dropdown.setOnCloseCallback(this::qol$updateSettingsButtonIcon);

        // Register the dropdown entry buttons so they receive input
        for (class_4185 btn : qol$dropdown.getButtons()) {
            this.method_25429(btn);
        }

        qol$sortButton = new SimpleButton(buttonX - buttonSize - 2, buttonY, buttonSize, buttonSize, "S", () -> {
            if (qol$dropdown != null) qol$dropdown.hide();
            // The dropdown is closed before sorting, so its entries are hidden while the clicks
            // run.
            InventorySorter.sortContainer(this.field_2797);
        });

        qol$settingsButton = new SimpleButton(buttonX, buttonY, buttonSize, buttonSize, "\u25B6", () -> {
            if (qol$dropdown != null) qol$dropdown.toggle();
            // After a toggle the icon is set from the new state. When the dropdown closes through
            // hide, the close callback updates the icon instead.
            qol$updateSettingsButtonIcon();
        });
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Init (for example on resize) clears the children and moves the background, so the
        // buttons are built again on the next frame.
        qol$initialized = false;
    }

    @Unique
    private void qol$updateSettingsButtonIcon() {
        if (qol$settingsButton != null && qol$dropdown != null) {
            String icon = qol$dropdown.isVisible() ? "\u25C0" : "\u25B6";
            qol$settingsButton.setText(icon);
        }
    }

    @Inject(method = "method_2389", at = @At("TAIL"))
    private void qol$renderSortButtons(class_332 graphics, float delta, int mouseX, int mouseY, CallbackInfo ci) {
        qol$initButtons();

        // Turning the setting off stops the drawing, but the entry buttons stay registered.
        if (!QoLConfig.get().inventorySortingEnabled) return;

        if (qol$sortButton != null) qol$sortButton.render(graphics, mouseX, mouseY);
        if (qol$settingsButton != null) qol$settingsButton.render(graphics, mouseX, mouseY);
        if (qol$dropdown != null && qol$dropdown.isVisible()) {
            qol$dropdown.render(graphics, mouseX, mouseY);
        }
    }
}
