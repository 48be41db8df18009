// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors. A field's value.
package com.google.android.gms.fitness.data;

public class Value {

    private final Number value;

    Value(Number value) {
        this.value = value;
    }

    public int asInt() {
        return value.intValue();
    }

    public float asFloat() {
        return value.floatValue();
    }
}
