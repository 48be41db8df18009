// Stand-in for SwipeMenuListView's menu builder callback (com.baoyz.swipemenulistview), which is
// not served by any package registry this build can reach. Written from the app's calls: the list
// asks it to fill one SwipeMenu for each row it shows.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
