// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors. A day's total: one data point, or none when nothing was recorded.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet {

    private final List<DataPoint> dataPoints = new ArrayList<DataPoint>();

    /** A set holding one point of the type with this total, or no point when total is null. */
    public DataSet(DataType type, Number total) {
        if (total != null) {
            dataPoints.add(new DataPoint(type, total));
        }
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
