/*
 * Loads the user's pulse history from the server and draws it as a line chart of monthly points.
 * InitView shows a progress dialog and asks DataManager.manualentriesbyweek for "Pulse" entries
 * with the stored uid, client id and token; each callback closes the dialog. On success the
 * monthly averages fill two text views and InitWeekGraph builds a fresh chart and an empty point
 * list. The monthly rows then become points, and setWeekGraph binds them to the AnyChartView. The
 * export icon opens ExportdataHIstoryActivity.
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
import dalletix.com.Retro_Model.monthly;
import dalletix.com.Retro_Model.weeklyfull;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

public class GraphMonthPulse_Fragment extends Fragment implements DataManager.manualentriesbyweekCallback, View.OnClickListener {
    private TextView txtSysNumber, txtbpmNumber, txtError;
    private AnyChartView imgWeekGraph;
    private ImageView export;
    /**
     * Taken once in InitView; an empty answer puts its single label at this moment's date, not at
     * the time the answer arrives.
     */
    Calendar today;

    private ArrayList<monthly> monthly;
    private DataManager datamanager;
    private weeklyfull monthlyfull;
    private progresBar progress;
    /**
     * Replaced by InitWeekGraph on each success, as is seriesData, which stays null until then.
     */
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
        today = Calendar.getInstance();

        monthly = new ArrayList<>();

        progress = new progresBar(getActivity());
        datamanager = new DataManager();
        txtError = view.findViewById(R.id.txtError);
        txtSysNumber = view.findViewById(R.id.txtSysNumber);
        txtbpmNumber = view.findViewById(R.id.txtbpmNumber);
        imgWeekGraph = view.findViewById(R.id.imgWeekGraph);
        export = view.findViewById(R.id.export);
        export.setOnClickListener(this);

        // Dismissed in every DataManager callback below.
        progress.Show();

        manualentriesbyweekRequest request = new manualentriesbyweekRequest("Pulse");

        datamanager.manualentriesbyweek(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()),
                SharedPrefrences.get_user_token(getActivity()), request, this);


    }

    @Override
    public void onSucess(int status, manualentriesbyweekResponse response) throws JsonIOException {
        progress.Dismiss();

        monthly = response.getMonthly();
        monthlyfull = response.getMonthlyfull();
        // Shows avgp and avgd joined by a slash, e.g. "72/80" when those fields are "72" and "80";
        // the bpm view shows avgp alone.
        txtSysNumber.setText(response.getMonthlyfull().getAvgp() + "/" + response.getMonthlyfull().getAvgd());
        txtbpmNumber.setText(response.getMonthlyfull().getAvgp());

        // Must run before any point is added: it creates the seriesData list the points go into.
        InitWeekGraph();

        if (response.getMonthly().size() == 0) {
            txtError.setVisibility(View.VISIBLE);
            // With no monthly rows the chart still gets one x label, today's month/day/year with a
            // 1-based month and no zero padding, carrying null values.
            seriesData.add(new CustomDataEntry((today.get(Calendar.MONTH) + 1) + "/" + today
                    .get(Calendar.DAY_OF_MONTH) + "/" + today.get(Calendar.YEAR), null, null));
        } else {
            txtError.setVisibility(View.GONE);

        }

        for (int i = 0; i < response.getMonthly().size(); i++) {
            // Each row becomes one point labelled by getYear_date, with its avgp parsed as an int;
            // avgp must hold an integer or parseInt throws. The fixed 80 goes into value2, which
            // the mapping in setWeekGraph does not draw.
            seriesData.add(new CustomDataEntry(response.getMonthly().get(i).getYear_date() , Integer.parseInt(response.getMonthly().get(i).getAvgp()) , 80));

        }
        setWeekGraph(seriesData);
    }

    @Override
    public void onError(int status, ResponseBody response) {
        // Closed before the activity check, so the dialog does not stay up after the screen is
        // gone.
        progress.Dismiss();
        // The user left the screen before the answer came: there is no screen to show it on.
        if (getActivity() == null) return;
        // 401 logs the user out. Its dialog cannot be cancelled, so Ok, which clears the login
        // flag and opens LoginActivity, is the only way on; a body that is unreadable, not JSON or
        // without "errors" logs out at once.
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


            // Other statuses show the server's "errors" text; a body that is unreadable or lacks
            // that key gives a short "Error" toast instead.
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
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure() {

        // Only the progress dialog closes; no message appears.
        progress.Dismiss();

    }

    @Override
    public void onNetworkFailur() {
        // Same as onFailure: the dialog closes with no message.
        progress.Dismiss();


    }

    public void InitWeekGraph() {

        // A new chart on each call, so a second success does not add another line to the old
        // chart.
        cartesian = AnyChart.line();

        cartesian.animation(true);

        cartesian.padding(10d, 20d, 5d, 20d);

        cartesian.crosshair().enabled(true);
        cartesian.crosshair()
                .yLabel(true)
                .yStroke((Stroke) null, null, null, (String) null, (String) null);

        // Tooltips are placed at the hovered point.
        cartesian.tooltip().positionMode(TooltipPositionMode.POINT);

        cartesian.xAxis(0).labels().padding(5d, 5d, 5d, 5d);

        // Fresh list, so points from an earlier answer are dropped.
        seriesData = new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.export:
                Intent intent = new Intent(getActivity(),ExportdataHIstoryActivity.class);
                startActivity(intent);
                // Animatoo's transition is applied right after startActivity.
                Animatoo.animateSwipeLeft(getActivity());
                break;


        }
    }

    /**
     * A point whose x is a text label, with an extra "value2" key stored beside the plotted value.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number previousValue) {
            super(x, value);
            setValue("value2", previousValue);
        }

    }

    /**
     * Expects InitWeekGraph to have created cartesian. Only the x and value keys are mapped, so
     * value2 stays in the data but is not drawn.
     */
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

        // Binding the chart is the last step, after the series and legend are configured.
        imgWeekGraph.setChart(cartesian);
    }
}
