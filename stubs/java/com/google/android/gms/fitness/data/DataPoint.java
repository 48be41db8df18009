// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors. One value of a data type's field.
package com.google.android.gms.fitness.data;

public class DataPoint {

    private final DataType type;
    private final Number value;

    DataPoint(DataType type, Number value) {
        this.type = type;
        this.value = value;
    }

    public Value getValue(Field field) {
        if (field != type.getField()) {
            throw new IllegalArgumentException(field + " is not a field of " + type);
        }
        return new Value(value);
    }
}
