/*
 * Shows a weekly chart with SYS, DIA and PULSE lines and the week's averages, and opens the export
 * history screen from a button. Building the view sets up the widgets, shows a progress bar and
 * sends one request tagged "BPM", passing this fragment as the callback. On success, InitWeekGraph
 * creates a fresh Cartesian chart and an empty seriesData list. The response rows are then
 * appended to that list, and setWeekGraph binds it to the chart view. The order matters:
 * seriesData is null until InitWeekGraph runs, and setWeekGraph draws on the cartesian that
 * InitWeekGraph made.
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
import com.anychart.core.ui.MarkersFactory;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.anychart.enums.Anchor;
import com.anychart.enums.MarkerType;
import com.anychart.enums.TooltipPositionMode;
import com.anychart.graphics.vector.Stroke;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class GraphWeek_Fragment  extends Fragment implements DataManager.manualentriesbyweekCallback,View.OnClickListener {
    private TextView txtError;
    private TextView txtSysNumber;
    private TextView txtbpmNumber;
    private weeklyfull weeklyfull;
    /**
     * Full day name of the current date in the default locale (pattern EEEE, for example "Friday"
     * in English), taken when the view is built. It is only used as the x value of the placeholder
     * point when no weekly rows come back.
     */
    String dayOfTheWeek;
    private ArrayList<monthly> weekly;
    private  AnyChartView imgWeekGraph;
    private Set set;
    private Cartesian cartesian;
    private progresBar progress;
    private DataManager datamanager;
    /**
     * Null until InitWeekGraph runs, and replaced with a new empty list on each successful
     * response.
     */
    private List<DataEntry> seriesData;
    private ImageView export;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphweek_fragment, container, false);
        this.InitView(view);
        return view;
    }

    private void InitView(View view) {
        this.weekly = new ArrayList<>();
        this.progress = new progresBar(getActivity());
        this.datamanager = new DataManager();

        this.txtError = view.findViewById(R.id.txtError);
        this.txtSysNumber = view.findViewById(R.id.txtSysNumber);
        this.txtbpmNumber = view.findViewById(R.id.txtbpmNumber);
        imgWeekGraph = view.findViewById(R.id.imgWeekGraph);
        export = view.findViewById(R.id.export);
        export.setOnClickListener(this);
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat("EEEE");
        Date date = new Date();
        dayOfTheWeek = simpleDateFormat.format(date);
        // Each of the four callback methods below dismisses this progress bar, whether the request
        // succeeds, returns an error or fails.
        this.progress.Show();
        // The user id, client id and token are read from SharedPrefrences at call time, and this
        // fragment is passed as the manualentriesbyweekCallback whose methods follow.
        this.datamanager.manualentriesbyweek(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()), SharedPrefrences.get_user_token(getActivity()), new manualentriesbyweekRequest("BPM"), this);
    }

    /**
     * Each call builds a new chart and a new list, so data from an earlier response is not carried
     * into the new chart.
     */
    @Override
    public void onSucess(int status, manualentriesbyweekResponse response) throws JsonIOException {
        this.progress.Dismiss();
        this.weekly = response.getWeekly();
        this.weeklyfull = response.getWeeklyfull();
        // Joins the two averages with a slash, so averages 128 and 82 display as 128/82.
        this.txtSysNumber.setText(response.getWeeklyfull().getAvgp()+"/"+response.getWeeklyfull().getAvgd());
        this.txtbpmNumber.setText(response.getWeeklyfull().getAvgbpm());
        InitWeekGraph();

        // With no weekly rows the error text is shown and the loop below runs zero times, so the
        // placeholder is the chart's only entry.
        if(response.getWeekly().size()==0) {
            txtError.setVisibility(View.VISIBLE);
            // Empty point for today so the chart still draws an axis
            seriesData.add(new CustomDataEntry(dayOfTheWeek,null,null,null,null,null));
        }
        else
        {
            txtError.setVisibility(View.GONE);
        }
        for (int i = 0; i < response.getWeekly().size(); i++) {
            // Each row becomes one entry: its weekly day as x and its three averages parsed as
            // integers into value, value2 and value3, the keys setWeekGraph maps to SYS, DIA and
            // PULSE; 120 and 60 fill value4 and value5. A value that is not a decimal integer
            // makes parseInt throw NumberFormatException out of this callback.
            seriesData.add(new CustomDataEntry(response.getWeekly().get(i).getWeekly_day(),Integer.parseInt(response.getWeekly().get(i).getAvgp()),Integer.parseInt(response.getWeekly().get(i).getAvgd()),Integer.parseInt(response.getWeekly().get(i).getAvgbpm()),120,60));
        }
        setWeekGraph(seriesData);
    }

    /**
     * A 401 ends the session and leads to the login screen, while any other status only reports
     * the message and keeps the user on this screen.
     */
    @Override
    public void onError(int status, ResponseBody responseBody) {
        this.progress.Dismiss();
        // The user left the screen before the answer came: there is no screen to show it on.
        if (getActivity() == null) return;
        if (status == 401) {
            try {
                // The error body is read once with string(); both branches expect a JSON object
                // with an "errors" string. If parsing fails, a 401 logs out at once and any other
                // error shows a short "Error" toast.
                JSONObject jObjError = new JSONObject(responseBody.string());
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee).setTitle("Error!").setMessage(jObjError.getString("errors")).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The login flag is cleared before LoginActivity starts, and the host
                        // activity is finished so Back does not return to this screen.
                        SharedPrefrences.set_loginbool(GraphWeek_Fragment.this.getActivity(), false);
                        GraphWeek_Fragment.this.startActivity(new Intent(GraphWeek_Fragment.this.getActivity(), LoginActivity.class));
                        GraphWeek_Fragment.this.getActivity().finish();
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
            try {
                // Other statuses show the server's "errors" text in a dialog that, unlike the 401
                // dialog, can be cancelled and whose Ok only closes it.
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee).setTitle("Error!").setMessage(new JSONObject(responseBody.string()).getString("errors")).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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
     * The swipe-left animation is applied right after startActivity, so it belongs to this launch.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.export) {
            startActivity(new Intent(getActivity(), ExportdataHIstoryActivity.class));
            Animatoo.animateSwipeLeft(getActivity());
        }
    }

    /**
     * Both failure callbacks only hide the progress bar, so the chart view is left without a chart
     * and no message is shown.
     */
    @Override
    public void onFailure() {
        this.progress.Dismiss();
    }

    @Override
    public void onNetworkFailur() {
        this.progress.Dismiss();
    }

    /**
     * Must run before rows are added, because it replaces cartesian and seriesData with new
     * objects; the padding values are in top, right, bottom, left order.
     */
    public void InitWeekGraph() {
        this.cartesian = AnyChart.line();
        this.cartesian.animation(true);
        this.cartesian.padding(10d, 20d, 5d, 20d);
        this.cartesian.crosshair().enabled(true);
        this.cartesian.crosshair().yLabel(true).yStroke((Stroke) null, null, null, (String) null, (String) null);
        this.cartesian.tooltip().positionMode(TooltipPositionMode.POINT);
        this.cartesian.xAxis(0).labels().padding(5d, 5d, 5d, 5d);
        this.seriesData = new ArrayList();
    }

    /**
     * One Set holds the entries and three mappings read it, each taking x from the entry's x and
     * its value from value, value2 or value3. For an entry ("Monday", 130, 85, 72, ...) the SYS
     * line gets 130, DIA gets 85 and PULSE gets 72 at Monday. The mapping keys must match the
     * names CustomDataEntry stores.
     */
    public void setWeekGraph(List<DataEntry> list) {
        this.set = Set.instantiate();
        this.set.data(list);
        Mapping sysMapping = this.set.mapAs("{ x: 'x', value: 'value' }");
        Mapping diaMapping = this.set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping pulseMapping = this.set.mapAs("{ x: 'x', value: 'value3' }");
        Line sysLine = this.cartesian.line(sysMapping);
        sysLine.markers(true);
        sysLine.name("SYS");
        sysLine.hovered().markers().enabled(true);
        sysLine.hovered().markers().type(MarkerType.CIRCLE).size(4d);
        sysLine.color("#ff6a50");
        sysLine.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5d).offsetY(5d).fontColor("#ff6a50");
        Line diaLine = this.cartesian.line(diaMapping);
        diaLine.markers(true);
        diaLine.name("DIA");
        diaLine.hovered().markers().enabled(true);
        MarkersFactory diaMarkers = diaLine.hovered().markers();
        diaMarkers.type(MarkerType.CIRCLE);
        diaMarkers.size(40d);
        diaLine.color("#871403");
        diaLine.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5d).offsetY(5d);
        Line pulseLine = this.cartesian.line(pulseMapping);
        pulseLine.markers(true);
        pulseLine.name("PULSE");
        pulseLine.hovered().markers().enabled(true);
        MarkersFactory pulseMarkers = pulseLine.hovered().markers();
        pulseMarkers.type(MarkerType.CIRCLE);
        pulseMarkers.size(40d);
        pulseLine.color("#1bd685");
        pulseLine.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5d).offsetY(5d);
        this.cartesian.legend().enabled(false);
        this.cartesian.legend().fontSize(13d);
        this.cartesian.legend().padding(0d, 0d, 10d, 0d);
        // The only place where a chart is handed to imgWeekGraph.
        this.imgWeekGraph.setChart(this.cartesian);
    }

    /**
     * The entry's x is the day label, and its keys value through value5 are the names that the
     * mapAs strings in setWeekGraph read.
     */
    private class CustomDataEntry extends ValueDataEntry {
        CustomDataEntry(String day, Number systolic, Number diastolic, Number pulse, Number value4, Number value5) {
            super(day, systolic);
            setValue("value2", diastolic);
            setValue("value3", pulse);
            setValue("value4", value4);
            setValue("value5", value5);
        }
    }
}
