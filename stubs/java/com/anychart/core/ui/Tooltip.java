// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. Tooltip settings: accepted for the app's calls and not used, as the plain drawing shows no
// tooltips.
package com.anychart.core.ui;

import com.anychart.enums.Anchor;
import com.anychart.enums.TooltipPositionMode;

public class Tooltip {

    public Tooltip positionMode(TooltipPositionMode mode) {
        return this;
    }

    public Tooltip position(String position) {
        return this;
    }

    public Tooltip anchor(Anchor anchor) {
        return this;
    }

    public Tooltip offsetX(Number offset) {
        return this;
    }

    public Tooltip offsetY(Number offset) {
        return this;
    }

    public Tooltip fontColor(String color) {
        return this;
    }
}
