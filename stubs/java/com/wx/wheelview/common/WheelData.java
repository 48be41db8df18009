// Stand-in for the WheelView library's row data class (com.wx.wheelview), which is not served by
// any package registry this build can reach. Written from the app's calls: a row holds the text
// the wheel shows.
package com.wx.wheelview.common;

public class WheelData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
