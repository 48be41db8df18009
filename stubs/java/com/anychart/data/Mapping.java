// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. A view of a Set for one series: which field gives the x label and which the value.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.ArrayList;
import java.util.List;

public class Mapping {

    /** One plotted point: its x label and its value (null for a gap). */
    public static class Point {
        private final String x;
        private final Number value;

        Point(String x, Number value) {
            this.x = x;
            this.value = value;
        }

        public String getX() {
            return x;
        }

        public Number getValue() {
            return value;
        }
    }

    private final Set set;
    private final String xField;
    private final String valueField;

    Mapping(Set set, String xField, String valueField) {
        this.set = set;
        this.xField = xField;
        this.valueField = valueField;
    }

    /** The set's rows as points, read through this mapping. */
    public List<Point> getPoints() {
        List<Point> points = new ArrayList<Point>();
        for (DataEntry entry : set.getEntries()) {
            Object x = entry.getValue(xField);
            Object value = entry.getValue(valueField);
            points.add(new Point(x == null ? null : String.valueOf(x), value instanceof Number ? (Number) value : null));
        }
        return points;
    }
}
