package dalletix.com.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Cartesian;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.anychart.enums.Anchor;
import com.anychart.enums.MarkerType;
import com.anychart.enums.TooltipPositionMode;
import com.anychart.graphics.vector.Stroke;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Activity.ExportdataHIstoryActivity;
import dalletix.com.Activity.LoginActivity;
import dalletix.com.R;
import dalletix.com.Retro_Model.manualentriesbyweekRequest;
import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.monthly;
import dalletix.com.Retro_Model.weeklyfull;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Pulse trend of the last seven days: the average pulse per weekday, and the week's average in the
 * header.
 */
public class GraphWeekPulse_Fragment extends Fragment implements DataManager.manualentriesbyweekCallback, View.OnClickListener {
    private TextView txtSysNumber, txtbpmNumber, txtError;
    private AnyChartView imgWeekGraph;
    private ImageView export;
    Calendar c1;

    private ArrayList<monthly> weekly;
    private DataManager datamanager;
    private weeklyfull weeklyfull;
    private progresBar progress;
    private Cartesian cartesian;
    private Set set;
    private List<DataEntry> seriesData;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphmonthpulse_fragment, container, false);

        InitView(view);

        return view;
    }

    private void InitView(View view) {
        c1 = Calendar.getInstance();

        weekly = new ArrayList<>();

        progress = new progresBar(getActivity());
        datamanager = new DataManager();
        txtError = (TextView) view.findViewById(R.id.txtError);
        txtSysNumber = (TextView) view.findViewById(R.id.txtSysNumber);
        txtbpmNumber = (TextView) view.findViewById(R.id.txtbpmNumber);
        imgWeekGraph = (AnyChartView) view.findViewById(R.id.imgWeekGraph);
        export = (ImageView) view.findViewById(R.id.export);
        export.setOnClickListener(this);

        progress.Show();

        manualentriesbyweekRequest request = new manualentriesbyweekRequest("Pulse");

        datamanager.manualentriesbyweek(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()),
                SharedPrefrences.get_user_token(getActivity()), request, this);


    }

    @Override
    public void onSucess(int status, manualentriesbyweekResponse response) throws JsonIOException {
        progress.Dismiss();

        weekly = response.getWeekly();
        weeklyfull = response.getWeeklyfull();
        txtSysNumber.setText(response.getWeeklyfull().getAvgp() + "/" + response.getWeeklyfull().getAvgd());
        txtbpmNumber.setText(response.getWeeklyfull().getAvgp());

        InitWeekGraph();

        if (response.getWeekly().size() == 0) {
            txtError.setVisibility(View.VISIBLE);
            seriesData.add(new CustomDataEntry((c1.get(Calendar.MONTH) + 1) + "/" + c1
                    .get(Calendar.DAY_OF_MONTH) + "/" + c1.get(Calendar.YEAR), null, null));
        } else {
            txtError.setVisibility(View.GONE);

        }

        for (int i = 0; i < response.getWeekly().size(); i++) {
            seriesData.add(new CustomDataEntry(response.getWeekly().get(i).getWeekly_day() , Integer.parseInt(response.getWeekly().get(i).getAvgp()) , 80));

        }
        setWeekGraph(seriesData);
    }

    @Override
    public void onError(int status, ResponseBody response) {
        progress.Dismiss();
        if (status == 401) {

            try {
                JSONObject jObjError = new JSONObject(response.string());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemee);
                builder
                        .setTitle("Error!")
                        .setMessage(jObjError.getString("errors"))
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPrefrences.set_loginbool(getActivity(), false);
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {


            try {
                JSONObject jObjError = new JSONObject(response.string());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemee);
                builder
                        .setTitle("Error!")
                        .setMessage(jObjError.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure() {

        progress.Dismiss();

    }

    @Override
    public void onNetworkFailur() {
        progress.Dismiss();


    }

    public void InitWeekGraph() {

        cartesian = AnyChart.line();

        cartesian.animation(true);

        cartesian.padding(10d, 20d, 5d, 20d);

        cartesian.crosshair().enabled(true);
        cartesian.crosshair()
                .yLabel(true)
                .yStroke((Stroke) null, null, null, (String) null, (String) null);

        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);

        cartesian.xAxis(0).labels().padding(5d, 5d, 5d, 5d);

        seriesData = new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.export:
                Intent intent = new Intent(getActivity(),ExportdataHIstoryActivity.class);
                startActivity(intent);
                Animatoo.animateSwipeLeft(getActivity());
                break;


        }
    }

    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number previousValue) {
            super(x, value);
            setValue("value2", previousValue);
        }

    }

    public void setWeekGraph(List<DataEntry> data) {

        set = Set.instantiate();

        set.data(data);

        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");

        Line series1 = cartesian.line(series1Mapping);

        series1.markers(true);
        series1.name("PULSE");
        series1.hovered().markers().enabled(true);
        series1.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);

        series1.color("#1bd685");

        series1.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        cartesian.legend().enabled(false);
        cartesian.legend().fontSize(13d);
        cartesian.legend().padding(0d, 0d, 10d, 0d);

        imgWeekGraph.setChart(cartesian);
    }
}
