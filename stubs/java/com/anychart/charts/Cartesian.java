// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. The line chart: it keeps its series in the order they were added. Animation, padding,
// crosshair, axis label and legend settings are accepted for the app's calls and not used.
package com.anychart.charts;

import com.anychart.core.cartesian.series.Line;
import com.anychart.core.ui.Tooltip;
import com.anychart.data.Mapping;
import com.anychart.graphics.vector.Stroke;

import java.util.ArrayList;
import java.util.List;

public class Cartesian {

    public static class Crosshair {
        public Crosshair enabled(Boolean enabled) {
            return this;
        }

        public Crosshair yLabel(Boolean enabled) {
            return this;
        }

        public Crosshair yStroke(Stroke stroke, Number thickness, Number opacity, String dashPattern, String lineJoin) {
            return this;
        }
    }

    public static class Labels {
        public Labels padding(Number top, Number right, Number bottom, Number left) {
            return this;
        }
    }

    public static class Axis {
        private final Labels labels = new Labels();

        public Labels labels() {
            return labels;
        }
    }

    public static class Legend {
        public Legend enabled(Boolean enabled) {
            return this;
        }

        public Legend fontSize(Number size) {
            return this;
        }

        public Legend padding(Number top, Number right, Number bottom, Number left) {
            return this;
        }
    }

    private final List<Line> series = new ArrayList<Line>();
    private final Crosshair crosshair = new Crosshair();
    private final Tooltip tooltip = new Tooltip();
    private final Axis xAxis = new Axis();
    private final Legend legend = new Legend();

    public void animation(Boolean enabled) {
    }

    public void padding(Number top, Number right, Number bottom, Number left) {
    }

    public Crosshair crosshair() {
        return crosshair;
    }

    public Tooltip tooltip() {
        return tooltip;
    }

    public Axis xAxis(Number index) {
        return xAxis;
    }

    public Line line(Mapping mapping) {
        Line line = new Line(mapping);
        series.add(line);
        return line;
    }

    public Legend legend() {
        return legend;
    }

    /** The line series added so far, in order. */
    public List<Line> getSeries() {
        return series;
    }
}
