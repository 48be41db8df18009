// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. Settings of the markers shown on a hovered point: accepted for the app's calls and not used,
// as the plain drawing has no hover.
package com.anychart.core.ui;

import com.anychart.enums.MarkerType;

public class MarkersFactory {

    public MarkersFactory enabled(Boolean enabled) {
        return this;
    }

    public MarkersFactory type(MarkerType type) {
        return this;
    }

    public MarkersFactory size(Number size) {
        return this;
    }
}
