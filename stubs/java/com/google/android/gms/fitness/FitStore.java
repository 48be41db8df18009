// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors.
//
// The host's part: FitStore.put(DataType.TYPE_STEP_COUNT_DELTA, steps) and
// FitStore.put(DataType.TYPE_CALORIES_EXPENDED, kcal) set today's totals that readDailyTotal
// answers with (a type with nothing put gives an empty DataSet); FitStore.clear() empties it.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.HashMap;
import java.util.Map;

public final class FitStore {

    private static final Map<DataType, Number> totals = new HashMap<DataType, Number>();

    private FitStore() {
    }

    public static synchronized void put(DataType type, Number total) {
        totals.put(type, total);
    }

    public static synchronized void clear() {
        totals.clear();
    }

    static synchronized DataSet dailyTotal(DataType type) {
        return new DataSet(type, totals.get(type));
    }
}
