// Stand-in for the AnyChart Android renderer (com.anychart): the real one draws through a web page
// in a WebView and is not served to this build, so this is a plain stand-in written from the app's
// calls. The rows a chart plots; mapAs picks the fields one series reads.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Set {

    private List<DataEntry> entries = new ArrayList<DataEntry>();

    public static Set instantiate() {
        return new Set();
    }

    public void data(List<DataEntry> entries) {
        this.entries = entries;
    }

    /**
     * Takes a mapping written as in "{ x: 'x', value: 'value2' }": the series reads its labels from
     * the field named after x and its numbers from the field named after value.
     */
    public Mapping mapAs(String mapping) {
        return new Mapping(this, field(mapping, "x"), field(mapping, "value"));
    }

    List<DataEntry> getEntries() {
        return entries;
    }

    private static String field(String mapping, String key) {
        Matcher m = Pattern.compile("\\b" + key + "\\s*:\\s*['\"]([^'\"]*)['\"]").matcher(mapping);
        return m.find() ? m.group(1) : key;
    }
}
