/*
 * Loads the user's BPM manual-entry statistics from the server and draws their yearly averages as
 * a three-line chart of systolic, diastolic and pulse values. Building the view shows a progress
 * indicator and starts the request, with this fragment as the callback. The success callback fills
 * the two summary text views, then rebuilds the chart and its point list in InitWeekGraph before
 * adding any points, and hands the list to setWeekGraph. The error callbacks hide the progress
 * indicator. A 401 answer also clears the login flag and returns to the login screen.
 */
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
import android.widget.Toast;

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
import dalletix.com.Retro_Model.yearly;
import dalletix.com.Retro_Model.yearlyfull;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

public class GraphYear_Fragment extends Fragment implements DataManager.manualentriesbyweekCallback, View.OnClickListener {
    /**
     * Replaced with a new line chart on each InitWeekGraph call, so every successful response
     * draws onto a fresh chart.
     */
    private Cartesian cartesian;
    private Set set;
    private ImageView export;
    /**
     * Null until InitWeekGraph runs, so onSucess must call InitWeekGraph before adding any entry
     * to it.
     */
    private List<DataEntry> seriesData;
    private TextView txtbpmNumber, txtSysNumber;
    private AnyChartView imgWeekGraph;
    private progresBar progress;
    private DataManager datamanager;
    private yearlyfull yearlyfull;
    Calendar today;
    TextView txtError;
    /**
     * Starts empty and is then replaced by the list from the response.
     */
    private ArrayList<yearly> yearly;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphmonth_fragment, container, false);
        InitView(view);
        return view;
    }

    private void InitView(View view) {
        today = Calendar.getInstance();
        yearly = new ArrayList<>();
        progress = new progresBar(getActivity());
        datamanager = new DataManager();
        txtError = view.findViewById(R.id.txtError);
        txtSysNumber = view.findViewById(R.id.txtSysNumber);
        txtbpmNumber = view.findViewById(R.id.txtbpmNumber);
        imgWeekGraph = view.findViewById(R.id.imgWeekGraph);
        export = view.findViewById(R.id.export);
        export.setOnClickListener(this);

        // Dismissed again in each callback: success, error, failure and network failure.
        progress.Show();
        // Asks the server for entries of type "BPM", which supply the pressure and pulse averages
        // used below.
        manualentriesbyweekRequest request = new manualentriesbyweekRequest("BPM");
        // Uid, client id and token come from SharedPrefrences; passing this makes the DataManager
        // report back through onSucess, onError, onFailure or onNetworkFailur.
        datamanager.manualentriesbyweek(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()),
                SharedPrefrences.get_user_token(getActivity()), request, this);
    }


    @Override
    public void onSucess(int code, manualentriesbyweekResponse response) throws JsonIOException {
        progress.Dismiss();
        yearly = response.getYearly();
        yearlyfull = response.getYearlyfull();
        // Shows the two averages joined by a slash, so averages of 120 and 80 read "120/80".
        txtSysNumber.setText(response.getYearlyfull().getAvgp() + "/" + response.getYearlyfull().getAvgd());
        txtbpmNumber.setText(response.getYearlyfull().getAvgbpm());
        // Must come before the seriesData.add calls below, because it is what creates the list.
        InitWeekGraph();
        // An empty yearly list gets one placeholder point dated today with all values null, so the
        // chart still has an x label while the error text is visible.
        if (response.getYearly().size() == 0) {
            txtError.setVisibility(View.VISIBLE);
            // Calendar.MONTH is zero-based, so the + 1 gives a month number from 1 to 12 in the
            // month/day/year label.
            seriesData.add(new CustomDataEntry((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH) + "/" + today.get(Calendar.YEAR), null, null, null, null, null));

        } else {
            txtError.setVisibility(View.GONE);
        }
        for (int i = 0; i < response.getYearly().size(); i++) {
            // Each yearly entry gives one x label from its year date and three plotted values
            // parsed from strings; parseInt throws NumberFormatException on text that is not a
            // whole number. The constants 120 and 60 fill value4 and value5.
            seriesData.add(new CustomDataEntry(response.getYearly().get(i).getYear_date(), (Integer.parseInt(response.getYearly().get(i).getAvgp())), (Integer.parseInt(response.getYearly().get(i).getAvgd())), (Integer.parseInt(response.getYearly().get(i).getAvgbpm())), (120), (60)));
        }
        setWeekGraph(seriesData);
    }


    @Override
    public void onError(int statusCode, ResponseBody error) {
        progress.Dismiss();
        // The user left the screen before the answer came: there is no screen to show it on.
        if (getActivity() == null) return;
        // For 401, the "errors" message from the body is shown in a dialog that cannot be
        // cancelled; its Ok button clears the login flag, opens LoginActivity and finishes the
        // current activity.
        if (statusCode == 401) {
            try {
                // Reads the whole error body as a string, which can throw IOException; a body that
                // is not a JSON object, or has no "errors" key, throws JSONException.
                JSONObject jobj = new JSONObject(error.string());
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(jobj.getString("errors"))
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
                        }).show();

            } catch (JSONException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(getActivity(), false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            } catch (IOException e) {
                e.printStackTrace();
                SharedPrefrences.set_loginbool(getActivity(), false);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }

        } else {
            // Any other status shows the server's "errors" message and keeps the user on this
            // screen, falling back to a short "Error" toast when the body can't be read or parsed.
            try {
                JSONObject jobj = new JSONObject(error.string());
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee)
                        .setTitle("Error!")
                        .setMessage(jobj.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * A chart row with an x label and five numbers; the extra numbers are stored under the keys
     * value2 to value5, which the mapAs strings in setWeekGraph read by name.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number value2, Number value3, Number value4, Number value5) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
            setValue("value4", value4);
            setValue("value5", value5);
        }

    }

    /**
     * Only hides the progress indicator; the user sees no message and no chart is built.
     */
    @Override
    public void onFailure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailur() {
        progress.Dismiss();
    }


    /**
     * Builds a new line chart with animation, a crosshair with a y label and tooltips placed at
     * the point. It also resets seriesData to an empty list, which is why onSucess calls it before
     * adding points.
     */
    public void InitWeekGraph() {
        cartesian = AnyChart.line();
        cartesian.animation(true);
        cartesian.padding(10d, 20d, 5d, 20d);
        cartesian.crosshair().enabled(true);
        cartesian.crosshair().yLabel(true).yStroke((Stroke) null, null, null, (String) null, (String) null);
        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        cartesian.xAxis(0).labels().padding(5d, 5d, 5d, 5d);
        seriesData = new ArrayList<>();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.export:
                Intent i = new Intent(getActivity(), ExportdataHIstoryActivity.class);
                startActivity(i);
                Animatoo.animateSwipeLeft(getActivity());
                break;
        }
    }

    /**
     * Wraps the entries in one data Set and makes three mappings that share the 'x' field but read
     * value, value2 and value3. Each mapping becomes a named, coloured line with circle markers on
     * hover and right-side tooltips, and the finished chart is set on the view.
     */
    public void setWeekGraph(List<DataEntry> seriesData) {
        set = Set.instantiate();
        set.data(seriesData);
        // The field names in these strings must match the keys set in CustomDataEntry, or the line
        // finds no values.
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value3' }");

        Line series1 = cartesian.line(series1Mapping);
        series1.markers(true);
        series1.name("SYS");
        series1.hovered().markers().enabled(true);
        series1.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);

        series1.color("#ff6a50");
        series1.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d)
                .fontColor("#ff6a50");

        Line series2 = cartesian.line(series2Mapping);
        series2.markers(true);
        series2.name("DIA");
        series2.hovered().markers().enabled(true);
        series2.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);

        series2.color("#871403");
        series2.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        Line series3 = cartesian.line(series3Mapping);
        series3.markers(true);
        series3.name("PULSE");
        series3.hovered().markers().enabled(true);
        series3.hovered().markers()
                .type(MarkerType.CIRCLE)
                .size(4d);

        series3.color("#1bd685");
        series3.tooltip()
                .position("right")
                .anchor(Anchor.LEFT_CENTER)
                .offsetX(5d)
                .offsetY(5d);

        cartesian.legend().enabled(false);
        cartesian.legend().fontSize(13d);
        cartesian.legend().padding(0d, 0d, 10d, 0d);
        // Puts the configured chart into the AnyChartView, which is when the lines become visible.
        imgWeekGraph.setChart(cartesian);

    }


}
