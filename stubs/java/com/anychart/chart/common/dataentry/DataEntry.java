// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. One row of chart data: named fields ("x" for the label, "value", "value2", ... for
// numbers; a null number leaves a gap in a line).
package com.anychart.chart.common.dataentry;

import java.util.HashMap;
import java.util.Map;

public class DataEntry {

    private final Map<String, Object> fields = new HashMap<String, Object>();

    public void setValue(String field, Number value) {
        fields.put(field, value);
    }

    void setLabel(String field, String label) {
        fields.put(field, label);
    }

    /** The field's value (a String for the x label, a Number or null otherwise). */
    public Object getValue(String field) {
        return fields.get(field);
    }
}
