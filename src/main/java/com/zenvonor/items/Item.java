package com.zenvonor.items;

/**
 * Simple item with an id and a display name.
 */
public class Item {
    public String id;
    public String name;

    public Item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // Views that render items through toString show the name, not the id.
        return name;
    }
}
