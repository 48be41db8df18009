// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. One line series: its name, colour and points (read through its Mapping). Hover and
// tooltip settings are accepted and not used.
package com.anychart.core.cartesian.series;

import com.anychart.core.ui.MarkersFactory;
import com.anychart.core.ui.Tooltip;
import com.anychart.data.Mapping;

import java.util.List;

public class Line {

    /** Settings for the hovered state. */
    public static class State {
        private final MarkersFactory markers = new MarkersFactory();

        public MarkersFactory markers() {
            return markers;
        }
    }

    private final Mapping mapping;
    private final State hovered = new State();
    private final Tooltip tooltip = new Tooltip();
    private String name;
    private String color;
    private boolean markers;

    public Line(Mapping mapping) {
        this.mapping = mapping;
    }

    public Line markers(Boolean enabled) {
        this.markers = enabled != null && enabled;
        return this;
    }

    public Line name(String name) {
        this.name = name;
        return this;
    }

    public State hovered() {
        return hovered;
    }

    public Line color(String color) {
        this.color = color;
        return this;
    }

    public Tooltip tooltip() {
        return tooltip;
    }

    public String getName() {
        return name;
    }

    /** The colour as given ("#rrggbb"), or null. */
    public String getColor() {
        return color;
    }

    public boolean hasMarkers() {
        return markers;
    }

    /** The plotted points: x label and value of each row of the mapped set, in order. */
    public List<Mapping.Point> getPoints() {
        return mapping.getPoints();
    }
}
