/*
 * Shows one year of values as a single PULSE line chart with the yearly averages above it, and
 * opens the export history screen from a button. Building the view records today's date, shows a
 * progress bar and sends a request tagged "Pulse" with this fragment as the callback. On success,
 * InitWeekGraph creates a new chart and an empty seriesData list, one entry per yearly row is
 * appended, and setWeekGraph binds the list to the chart view. Error statuses are reported in a
 * dialog, and a 401 also logs the user out.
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

public class GraphYearPulse_Fragment extends Fragment implements DataManager.manualentriesbyweekCallback,View.OnClickListener {
     TextView txtError;
    private TextView txtSysNumber;
    private TextView txtbpmNumber;
    private yearlyfull yearlyfull;
    /**
     * Taken once when the view is built; it supplies the date label of the placeholder point when
     * no yearly rows come back.
     */
    Calendar today;
    private ArrayList<yearly> yearly;
    private  AnyChartView imgWeekGraph;
    private Set set;
    private Cartesian cartesian;
    private progresBar progress;
    private DataManager datamanager;
    private List<DataEntry> seriesData;
    private ImageView export;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view ids looked up in InitView must exist in the graphmonthpulse_fragment layout.
        View view = inflater.inflate(R.layout.graphmonthpulse_fragment, container, false);
        this.InitView(view);
        return view;
    }

    private void InitView(View view) {

        today = Calendar.getInstance();
        this.yearly = new ArrayList<>();
        this.progress = new progresBar(getActivity());
        this.datamanager = new DataManager();


        this.txtError = view.findViewById(R.id.txtError);
        this.txtSysNumber = view.findViewById(R.id.txtSysNumber);
        this.txtbpmNumber = view.findViewById(R.id.txtbpmNumber);
        imgWeekGraph = view.findViewById(R.id.imgWeekGraph);
        export = view.findViewById(R.id.export);
        export.setOnClickListener(this);
        this.progress.Show();
        // Uses the same request method and credentials as the weekly screen, but tagged "Pulse";
        // the response is read through its yearly fields.
        this.datamanager.manualentriesbyweek(SharedPrefrences.get_uid(getActivity()), SharedPrefrences.get_clientid(getActivity()), SharedPrefrences.get_user_token(getActivity()), new manualentriesbyweekRequest("Pulse"), this);
    }

    @Override
    public void onSucess(int status, manualentriesbyweekResponse response) throws JsonIOException {
        this.progress.Dismiss();
        this.yearly = response.getYearly();
        this.yearlyfull = response.getYearlyfull();
        // Joins the two yearly averages with a slash, so 72 and 70 display as 72/70.
        this.txtSysNumber.setText(response.getYearlyfull().getAvgp()+"/"+response.getYearlyfull().getAvgd());
        this.txtbpmNumber.setText(response.getYearlyfull().getAvgp());
        InitWeekGraph();
        // With no yearly rows the error text is shown and the loop runs zero times, so the
        // placeholder is the only entry. Its label is today's month/day/year without zero padding;
        // Calendar.MONTH counts from 0, so March (index 2) shows as 3.
        if(response.getYearly().size()==0) {
            txtError.setVisibility(View.VISIBLE);
            // Empty point for today's date so the chart still draws an axis
            seriesData.add(new CustomDataEntry((today.get(Calendar.MONTH) + 1)+"/"+today.get(Calendar.DATE)+"/"+today.get(Calendar.YEAR),null,null));
        }
        else
        {
            txtError.setVisibility(View.GONE);
        }
        for (int i = 0; i < response.getYearly().size(); i++) {
            // Each row gives its year date string as x and its avgp, parsed as an integer, as the
            // plotted value, with the constant 80 as value2. An avgp that is not a decimal integer
            // throws NumberFormatException.
            seriesData.add(new CustomDataEntry(response.getYearly().get(i).getYear_date(),Integer.parseInt(response.getYearly().get(i).getAvgp()),80));
        }
        setWeekGraph(seriesData);
    }

    /**
     * A 401 is treated as an ended session and leads to the login screen; other statuses show the
     * message and keep the user here.
     */
    @Override
    public void onError(int status, ResponseBody responseBody) {
        this.progress.Dismiss();
        // The user left the screen before the answer came: there is no screen to show it on.
        if (getActivity() == null) return;
        if (status == 401) {
            try {
                // The body is consumed by string(). A non-JSON body or a missing "errors" key logs
                // out at once, and any other error shows a short "Error" toast.
                JSONObject jObjError = new JSONObject(responseBody.string());
                new AlertDialog.Builder(getActivity(), R.style.DialogThemee).setTitle("Error!").setMessage(jObjError.getString("errors")).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clears the login flag before starting LoginActivity, then finishes the
                        // host activity so this screen is not returned to.
                        SharedPrefrences.set_loginbool(GraphYearPulse_Fragment.this.getActivity(), false);
                        GraphYearPulse_Fragment.this.startActivity(new Intent(GraphYearPulse_Fragment.this.getActivity(), LoginActivity.class));
                        GraphYearPulse_Fragment.this.getActivity().finish();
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
                // This dialog can be cancelled and its Ok only closes it, unlike the 401 dialog.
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
     * Both failure callbacks only hide the progress bar, leaving the chart view without a chart
     * and showing no message.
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
     * Must run before entries are added, because it replaces cartesian and seriesData with new
     * objects; the padding is in top, right, bottom, left order.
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

    @Override
    public void onClick(View view) {
        // The swipe-left transition is applied right after the launch.
        if (view.getId() == R.id.export) {
            startActivity(new Intent(getActivity(), ExportdataHIstoryActivity.class));
            Animatoo.animateSwipeLeft(getActivity());
        }
    }

    /**
     * A single mapping reads x and value from each entry for the PULSE line, so an entry (date,
     * 72, 80) is plotted as 72 at that date.
     */
    public void setWeekGraph(List<DataEntry> list) {
        this.set = Set.instantiate();
        this.set.data(list);
        Mapping pulseMapping = this.set.mapAs("{ x: 'x', value: 'value' }");
        Line pulseLine = this.cartesian.line(pulseMapping);
        pulseLine.markers(true);
        pulseLine.name("PULSE");
        pulseLine.hovered().markers().enabled(true);
        pulseLine.hovered().markers().type(MarkerType.CIRCLE).size(4d);
        pulseLine.color("#1bd685");
        pulseLine.tooltip().position("right").anchor(Anchor.LEFT_CENTER).offsetX(5d).offsetY(5d);
        this.cartesian.legend().enabled(false);
        this.cartesian.legend().fontSize(13d);
        this.cartesian.legend().padding(0d, 0d, 10d, 0d);
        // The only place where a chart is handed to imgWeekGraph.
        this.imgWeekGraph.setChart(this.cartesian);
    }

    /**
     * Holds an x label, the value the mapping reads, and a second number under the key value2.
     */
    private class CustomDataEntry extends ValueDataEntry {
        CustomDataEntry(String x, Number value, Number value2) {
            super(x, value);
            setValue("value2", value2);
        }
    }
}
