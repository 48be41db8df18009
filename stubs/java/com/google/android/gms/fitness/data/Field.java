// Stand-in for Google Fit (com.google.android.gms.fitness): a service that cannot be had here, so
// a plain stand-in written from the app's calls. The day's totals come from FitStore, which the
// host fills like a phone's sensors. A field of a data point.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_CALORIES = new Field("calories");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
