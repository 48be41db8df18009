// Stand-in for SwipeMenuListView's menu (com.baoyz.swipemenulistview), which is not served by any
// package registry this build can reach. Written from the app's calls: the items of one row's
// menu, in the order they are added (that order is the index the click listener receives).
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
