/*
 * Lists the four sort orders InventorySorter can use, each with the label the sorting dropdown
 * shows for it.
 */
package com.norlebex.qol.feature.sorting;

public enum SortMethod {
    ALPHABETICALLY("A-Z"),
    ITEM_ID("Item ID"),
    STACK_SIZE("Stack Size"),
    CATEGORY("Category");

    private final String displayName;

    SortMethod(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
