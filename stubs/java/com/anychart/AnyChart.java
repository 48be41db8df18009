// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. Makes the line chart.
package com.anychart;

import com.anychart.charts.Cartesian;

public class AnyChart {

    public static Cartesian line() {
        return new Cartesian();
    }
}
