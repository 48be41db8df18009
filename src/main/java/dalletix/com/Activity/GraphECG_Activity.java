/*
 * The ECG report of one Pulse entry: plots the samples of the "graph" extra (a list such as
 * "[4660, 120, ...]") and shows the extras pulse, date, time and the result text "sort".
 */
package dalletix.com.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Cartesian;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Set;

import java.util.ArrayList;
import java.util.List;

import dalletix.com.R;

public class GraphECG_Activity extends AppCompatActivity {
    private ImageView back;
    private AnyChartView imgEcgGraph;
    private TextView txtPulse, txtDate, txtTime, txtResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.graph_ecg);

        back = findViewById(R.id.back);
        imgEcgGraph = findViewById(R.id.imgEcgGraph);
        txtPulse = findViewById(R.id.txtPulse);
        txtDate = findViewById(R.id.txtDate);
        txtTime = findViewById(R.id.txtTime);
        txtResult = findViewById(R.id.txtResult);
        // Back only finishes this screen and returns no result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives null, which leaves that text view empty.
        txtPulse.setText(getIntent().getStringExtra("pulse"));
        txtDate.setText(getIntent().getStringExtra("date"));
        txtTime.setText(getIntent().getStringExtra("time"));
        txtResult.setText(getIntent().getStringExtra("sort"));

        List<DataEntry> seriesData = new ArrayList<>();
        String graph = getIntent().getStringExtra("graph");
        // Without a graph extra the series stays empty and the chart draws no line.
        if (graph != null) {
            // The brackets are stripped and the rest is split on commas. For example, "[4660,
            // 120]" gives "4660" and " 120", and each index i becomes the x label, here "0" and
            // "1".
            String[] samples = graph.replace("[", "").replace("]", "").split(",");
            for (int i = 0; i < samples.length; i++) {
                // Blank pieces, as from "[]" or a trailing comma, are skipped but still use up an
                // index, so the x labels can have gaps. Every other piece must be a plain integer
                // once trimmed, or parseInt throws.
                if (samples[i].trim().length() > 0) {
                    seriesData.add(new ValueDataEntry(String.valueOf(i), Integer.parseInt(samples[i].trim())));
                }
            }
        }

        Cartesian cartesian = AnyChart.line();
        cartesian.animation(false);
        Set set = Set.instantiate();
        set.data(seriesData);
        // The mapping reads the 'x' and 'value' fields that each ValueDataEntry fills, so x is the
        // sample index and value is the sample.
        Line series1 = cartesian.line(set.mapAs("{ x: 'x', value: 'value' }"));
        series1.name("ECG");
        series1.color("#e53935");
        cartesian.legend().enabled(false);
        imgEcgGraph.setChart(cartesian);
    }
}
