// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. A line style; the app only passes it as null (no crosshair line).
package com.anychart.graphics.vector;

public class Stroke {
}
