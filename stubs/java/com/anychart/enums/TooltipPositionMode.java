// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. Tooltip placement; the plain drawing shows no tooltips.
package com.anychart.enums;

public enum TooltipPositionMode {
    POINT
}
