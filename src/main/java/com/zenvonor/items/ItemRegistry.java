/*
 * Keeps a fixed set of sample items in a static list and in a map keyed by id, both filled once
 * when the class loads.
 */
package com.zenvonor.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class to store list of items.
 */
public class ItemRegistry {

    public static List items = new ArrayList();
    public static Map itemsById = new HashMap();


    static {
        // Add some sample items.
        register(new Item("1", "Item 1"));
        register(new Item("2", "Item 2"));
        register(new Item("3", "Item 3"));
    }

    private static void register(Item item) {
        items.add(item);
        // A repeated id would replace the earlier map entry, while the list keeps both items.
        itemsById.put(item.id, item);
    }
}
