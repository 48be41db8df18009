/*
 * Shows one month's history of blood pressure, pulse or weight entries, with summary averages
 * above a swipeable list of rows. Each tab click stores the chosen measurement in `type` and asks
 * DataManager for that month's entries. The HistoryDetailResponse callback then fills the summary
 * figures, builds a new adapter over the returned rows and attaches the swipe menu. Edit, delete
 * and ECG report actions come from either the swipe menu or the adapter callbacks, and all of them
 * look up the row in `arrlist` by position. A confirmed delete is followed by a reload of the same
 * tab, and every request reads both `type` and the "date" extra.
 */
package dalletix.com.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import dalletix.com.Adapter.Adap_NewHistorydetail;
import dalletix.com.CustomeFont.RimouskiRegular_TextView;
import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.History.deletehistoryresponse;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailData;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailRequest;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailResponse;
import dalletix.com.Server.DataManager;
import dalletix.com.Server.progresBar;
import dalletix.com.Utils.SharedPrefrences;

/**
 * Serves as the callback for history loading and deletion in DataManager and for the row buttons
 * in Adap_NewHistorydetail, so this one instance receives every result and row action for the
 * screen.
 */
public class HistorydetailActivity extends Activity implements DataManager.HistorydetailCallback,
 DataManager.DeleteHistoryCallBack, Adap_NewHistorydetail.onClickCallback {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.export)
    ImageView export;
    @BindView(R.id.tv_month)
    rimouskisb_TextView tvMonth;
    @BindView(R.id.tv_year)
    rimouskisb_TextView tvYear;
    @BindView(R.id.rl_bpm)
    RelativeLayout rlBpm;
    @BindView(R.id.rl_pulse)
    RelativeLayout rlPulse;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_date)
    rimouskisb_TextView tvDate;
    @BindView(R.id.tv_entry)
    rimouskisb_TextView tvEntry;
    /**
     * This row is visible only on the BPM tab; the pulse and weight handlers hide it.
     */
    @BindView(R.id.llPlus)
    LinearLayout llPlus;
    @BindView(R.id.tv_entries)
    rimouskisb_TextView tvEntries;
    @BindView(R.id.tv_bpm)
    RimouskiRegular_TextView tvBpm;
    @BindView(R.id.tv_pulse)
    RimouskiRegular_TextView tvPulse;
    @BindView(R.id.tv_weight)
    RimouskiRegular_TextView tvWeight;
    @BindView(R.id.tv_presure)
    rimouskisb_TextView tvPresure;
    @BindView(R.id.d)
    rimouskisb_TextView tvLabelEntries;
    @BindView(R.id.a)
    rimouskisb_TextView tvLabelMonth;
    @BindView(R.id.tv_avrg)
    rimouskisb_TextView tvAvrg;
    @BindView(R.id.tv_avpulse)
    rimouskisb_TextView tvAvpulse;
    @BindView(R.id.txtavrg)
    rimouskisb_TextView txtavrg;
    @BindView(R.id.tv_hintentry)
    rimouskisb_TextView tvHintentry;
    @BindView(R.id.tv_hintpulse)
    rimouskisb_TextView tvHintpulse;
    @BindView(R.id.textpulse)
    rimouskisb_TextView textpulse;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.textpulseValue)
    rimouskisb_TextView textpulseValue;
    /**
     * Gets a new adapter and a new swipe menu setup after each successful load.
     */
    @BindView(R.id.list_history)
    SwipeMenuListView listHistory;
    /**
     * Empty-state text shown in place of the list. Each tab handler sets its wording before
     * loading.
     */
    @BindView(R.id.errordata)
    RimouskiRegular_TextView errordata;
    @BindView(R.id.tv_hintpressure)
    rimouskisb_TextView tvHintpressure;
    /**
     * Pressure summary row, shown only while the BPM tab is selected.
     */
    @BindView(R.id.ll_prresure)
    LinearLayout llPrresure;
    @BindView(R.id.ll_entry)
    LinearLayout llEntry;
    @BindView(R.id.ll_pulse)
    LinearLayout llPulse;
    String Id;
    /**
     * Row index of the last edit, delete or report action. The delete dialog reads it only when
     * "Yes" is tapped, so it must still index the current arrlist at that moment.
     */
    int selectedPosition;
    /**
     * Measurement kind of the selected tab, set to "BPM", "Pulse" or "Weight" by the tab handlers.
     * It is sent with each request and decides which summary fields, colors, adapter layout and
     * edit extras are used. Checks against it ignore case.
     */
    String type = "BPM";
    DataManager manger;
    /**
     * Spinner shown before each request and dismissed in every success, error and failure
     * callback.
     */
    progresBar progress;
    /**
     * Holds the same object as `this`, so the anonymous dialog listeners can hand the delete
     * callback to DataManager.
     */
    DataManager.DeleteHistoryCallBack dltcallBack;
    /**
     * Rows from the last successful load, replaced by the response list each time. The adapter is
     * built over this same list, so list positions index it directly.
     */
    ArrayList<HistoryDetailData> arrlist;
    /**
     * Intent extras. Its "date" value is sent with every load request.
     */
    Bundle bundle;
    Adap_NewHistorydetail adap;

    /**
     * Integer parts of the average systolic and diastolic values, cut at the decimal point in
     * onSuccess.
     */
    String MainSys, MainDia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.historydetail);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout; every view field is null before this call.
        ButterKnife.bind(HistorydetailActivity.this);
        dltcallBack = this;
        bundle = new Bundle();
        manger = new DataManager();
        progress = new progresBar(HistorydetailActivity.this);
        // Starts empty so that row actions have a list to index before the first load returns.
        arrlist = new ArrayList<>();
        // Replaces the empty Bundle created above with the intent extras. When the extras are
        // null, nothing below runs and only onResume selects a tab.
        bundle = getIntent().getExtras();
        if (bundle != null) {
        // With "list", the screen opens on the month, year and tab passed in. With "back", it
        // opens on the BPM tab. Any other key selects no tab here.
        if (bundle.getString("key").equals("list")) {
            bundle = getIntent().getExtras();
            String date = bundle.getString("date");
            // This local variable shadows the field; the field `type` changes only through the
            // performClick calls below.
            String type = bundle.getString("type");
            String entry = bundle.getString("entry");
            String sys = bundle.getString("sys");
            String dia = bundle.getString("dia");
            String month = bundle.getString("month");
            String year = bundle.getString("year");

            tvMonth.setText(bundle.getString("month"));
            tvYear.setText(bundle.getString("year"));
            // performClick runs the matching @OnClick handler, which sets the field `type`,
            // restyles the tabs and starts the load. Any type other than BPM or pulse (in any
            // case) falls through to the weight tab.
            if (bundle.getString("type").equalsIgnoreCase("BPM")) {
                rlBpm.performClick();
            } else if (bundle.getString("type").equalsIgnoreCase("pulse")) {
                rlPulse.performClick();
            } else {
                rlWeight.performClick();
            }
        } else if (bundle.getString("key").equals("back")) {
            rlBpm.performClick();
        }
    }

    }

    /**
     * Opens ExportdataHIstoryActivity with no extras and keeps this screen on the back stack.
     */
    @OnClick(R.id.export)
    void onExportClick() {
        startActivity(new Intent(HistorydetailActivity.this, ExportdataHIstoryActivity.class));
        Animatoo.animateSwipeLeft(HistorydetailActivity.this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(int responcecode, HistoryDetailResponse historyDetailResponse) throws JSONException {
        // Dismissing first closes the spinner on both the empty branch and the filled branch.
        progress.Dismiss();


        // A "Failure" status, or a month without entries, resets every summary figure to "0" and
        // shows the empty-state text instead of the list. The pressure row stays visible only on
        // the BPM tab, and the weight tab uses blue instead of green, so the screen still matches
        // the selected tab.
        if (historyDetailResponse.getStatus().equalsIgnoreCase("Failure") || historyDetailResponse.getData().size() == 0){
            listHistory.setVisibility(View.GONE);
            errordata.setVisibility(View.VISIBLE);
            tvPresure.setText("0");
            tvAvrg.setText("0");
            tvAvpulse.setText("0");
            tvEntries.setText("0");
            tvEntry.setText("0");
            if (type.equalsIgnoreCase("BPM")) {
                llPrresure.setVisibility(View.VISIBLE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            }
            else if (type.equalsIgnoreCase("pulse")){
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            }
            else {
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#2782F5"));
            }
        }
        else {
            errordata.setVisibility(View.GONE);
            listHistory.setVisibility(View.VISIBLE);
            // The entry count is shown as the server sends it.
            tvEntry.setText(historyDetailResponse.getAvg().getCount());


            // Averages are shown as whole numbers by keeping the text before the first dot, so
            // "120.7" becomes "120" (truncated, not rounded), while "80" is used unchanged.
            if (historyDetailResponse.getAvg().getAvgp().contains(".")) {
                MainSys = historyDetailResponse.getAvg().getAvgp().split("\\.")[0];
            } else {
                MainSys = historyDetailResponse.getAvg().getAvgp();
            }

            if (historyDetailResponse.getAvg().getAvgd().contains(".")) {
                MainDia = historyDetailResponse.getAvg().getAvgd().split("\\.")[0];
            } else {
                MainDia = historyDetailResponse.getAvg().getAvgd();
            }

            // For example, BPM averages "120.7" and "80.2" appear as "120/80". The pulse tab
            // reuses the truncated avgp as its average, and the weight tab shows avgp2 as
            // returned.
            if (type.equalsIgnoreCase("BPM")) {
                tvPresure.setText(MainSys + "/" + MainDia);
                tvAvpulse.setText(historyDetailResponse.getAvg().getAvgbpm());
                llPrresure.setVisibility(View.VISIBLE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            } else if (type.equalsIgnoreCase("pulse")) {
                tvAvpulse.setText(MainSys);
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            } else {
                tvAvpulse.setText(historyDetailResponse.getAvg().getAvgp2());
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#2782F5"));
            }

            // A new adapter over the fresh list is set each time, with `type` passed in so rows
            // are laid out for the current tab. SwipeList then attaches the swipe menu and its
            // listeners again.
            arrlist = historyDetailResponse.getData();
            adap = new Adap_NewHistorydetail(HistorydetailActivity.this, arrlist, type, this);
            listHistory.setAdapter(adap);
            adap.notifyDataSetChanged();
            SwipeList();


        }
    }

    /**
     * Delete succeeded. The same tab and date are reloaded without reading the response, so the
     * list and averages reflect the removal when the load result arrives in the other onSuccess.
     */
    @Override
    public void onSuccess(int responsecode, deletehistoryresponse deletehistoryresponse) throws JsonIOException {
        progress.Dismiss();
        HistoryDetailRequest historyDetailRequest = new HistoryDetailRequest(SharedPrefrences.get_user_id(this),
                type, bundle.getString("date"), SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this));
        manger.HistoryDetail(SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this), historyDetailRequest, this);
    }

    @Override
    public void onError(int code, ResponseBody errorMessage) {


        progress.Dismiss();
        // Status 422 gets the same empty-month reset as a failure response in onSuccess. Any other
        // code shows the server's message.
        if (code == 422) {
            listHistory.setVisibility(View.GONE);
            errordata.setVisibility(View.VISIBLE);
            tvPresure.setText("0");
            tvAvrg.setText("0");
            tvAvpulse.setText("0");
            tvEntries.setText("0");
            tvEntry.setText("0");
            if (type.equalsIgnoreCase("BPM")) {
                llPrresure.setVisibility(View.VISIBLE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            }
            else if (type.equalsIgnoreCase("pulse")){
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#1BD685"));
            }
            else {
                llPrresure.setVisibility(View.GONE);
                tvAvpulse.setTextColor(Color.parseColor("#2782F5"));
            }

        } else {
            JSONObject jObjError = null;
            try {
                // The error body can be read only once. Its JSON must contain an "errors" string,
                // otherwise a short "Error" toast shows instead of the dialog.
                jObjError = new JSONObject(errorMessage.string());
                new android.app.AlertDialog.Builder(this, R.style.DialogThemee).setTitle("Error!")
                        .setMessage(jObjError.getString("errors"))
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not JSON, or that has no "errors" string, ends here with only the
                // short toast.
                Toast.makeText(HistorydetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(HistorydetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only hides the spinner; the list and summary keep whatever the previous load showed.
     */
    @Override
    public void onNetworkFailur() {
        progress.Dismiss();
    }

    @OnClick(R.id.back)
    void back() {
        // Starts NewHistoryActivity explicitly and finishes this screen instead of relying on the
        // back stack. onBackPressed does the same.
        startActivity(new Intent(HistorydetailActivity.this, NewHistoryActivity.class));
        Animatoo.animateSlideRight(HistorydetailActivity.this);
        finish();
    }
    @Override
    public void onFailure() {
        // Like the other failure callbacks, this only hides the spinner and shows no message.
        progress.Dismiss();
    }

    @OnClick(R.id.rl_bpm)
    void onrl_bpm() {
        // Every tab handler follows the same order. It sets `type` first, since the request built
        // below reads it. Then it sets the empty-state text and labels, highlights its own tab
        // with a white background and black text, and darkens the other two. Last, it shows the
        // spinner and requests this month's entries, whose result arrives in onSuccess or onError.
        type = "BPM";
        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your blood pressure monitor or enter a measurement manually to get started");
        txtavrg.setText("Avg. Pressure");
        llPlus.setVisibility(View.VISIBLE);
        tvHintpulse.setText("Avg. Pulse");
        rlBpm.setBackgroundColor(Color.parseColor("#ffffff"));
        tvBpm.setTextColor(Color.parseColor("#000000"));
        rlPulse.setBackgroundColor(Color.parseColor("#000000"));
        tvPulse.setTextColor(Color.parseColor("#ffffff"));
        rlWeight.setBackgroundColor(Color.parseColor("#000000"));
        tvWeight.setTextColor(Color.parseColor("#ffffff"));
        progress.Show();
        // The request carries the user id, type, "date" extra, uid, client id and token from
        // SharedPrefrences. The same uid, client id and token are also passed as HistoryDetail's
        // own arguments.
        HistoryDetailRequest historyDetailRequest = new HistoryDetailRequest(SharedPrefrences.get_user_id(this),
                type, bundle.getString("date"), SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this));
        manger.HistoryDetail(SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this), historyDetailRequest, this);
    }

    @OnClick(R.id.rl_pulse)
    void onrl_pulse() {
        // "Pulse" is sent to the server exactly as written here. Later checks ignore case, so
        // "pulse" matches it there.
        type = "Pulse";
        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your ECG or enter a measurement manually to get started");
        tvHintpulse.setText("Avg. Pulse");
        llPlus.setVisibility(View.GONE);
        rlBpm.setBackgroundColor(Color.parseColor("#000000"));
        tvBpm.setTextColor(Color.parseColor("#ffffff"));
        rlPulse.setBackgroundColor(Color.parseColor("#ffffff"));
        tvPulse.setTextColor(Color.parseColor("#000000"));
        rlWeight.setBackgroundColor(Color.parseColor("#000000"));
        tvWeight.setTextColor(Color.parseColor("#ffffff"));
        progress.Show();
        HistoryDetailRequest historyDetailRequest = new HistoryDetailRequest(SharedPrefrences.get_user_id(this),
                type, bundle.getString("date"), SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this));
        manger.HistoryDetail(SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this), historyDetailRequest, this);

    }

    @OnClick(R.id.rl_weight)
    void onrl_weight() {
        // Labels are set before `type` here, which still works because nothing reads `type` until
        // the request is built below.
        tvHintpulse.setText("Avg. Weight");

        errordata.setText("NO ENTRIES YET \n \n \n \n Connect your scale or enter a measurement manually to get started");
        type = "Weight";
        llPlus.setVisibility(View.GONE);
        rlBpm.setBackgroundColor(Color.parseColor("#000000"));
        tvBpm.setTextColor(Color.parseColor("#ffffff"));
        rlPulse.setBackgroundColor(Color.parseColor("#000000"));
        tvPulse.setTextColor(Color.parseColor("#ffffff"));
        rlWeight.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWeight.setTextColor(Color.parseColor("#000000"));
        progress.Show();
        HistoryDetailRequest historyDetailRequest = new HistoryDetailRequest(SharedPrefrences.get_user_id(this),
                type, bundle.getString("date"), SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this));
        manger.HistoryDetail(SharedPrefrences.get_uid(HistorydetailActivity.this), SharedPrefrences.get_clientid(HistorydetailActivity.this),
                SharedPrefrences.get_user_token(this), historyDetailRequest, this);
    }

    @Override
    public void onBackPressed() {
        // The system back press behaves like the back arrow.
        startActivity(new Intent(HistorydetailActivity.this, NewHistoryActivity.class));
        Animatoo.animateSlideRight(HistorydetailActivity.this);
        finish();
    }


    @Override
    public void onFaliure() {
        progress.Dismiss();
    }

    @Override
    public void onNetworkFailure() {
        progress.Dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including right after onCreate and on returning from the
        // edit screen, and reloads the tab the screen is on.
        (type.equalsIgnoreCase("BPM") ? rlBpm : type.equalsIgnoreCase("Pulse") ? rlPulse : rlWeight).performClick();

    }

    /**
     * Called after each successful load, once the new adapter is set. It registers the menu
     * creator and all listeners again on the same list view.
     */
    private void SwipeList() {
// create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // The library calls this for each row. It adds three 90 dp items in the order Record,
            // Edit, Delete, and that order gives the indexes 0, 1 and 2 that onMenuItemClick
            // switches on.
            @Override
            public void create(SwipeMenu menu) {
                // create "record" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.parseColor("#1BD685")));
                // set item width
                openItem.setWidth(dp2px(90));
                // set item title
                openItem.setTitle("Record");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                //-----------------update---------------------//
                // create "update" item
                SwipeMenuItem updateItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                updateItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                // set item width
                updateItem.setWidth(dp2px(90));
                updateItem.setTitle("Edit");
                updateItem.setTitleSize(18);
                updateItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(updateItem);
                //-----------------delete---------------------//
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle("Delete");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listHistory.setMenuCreator(creator);

        // listener item click event
        listHistory.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // Index 1 (Edit) opens the edit screen and index 2 (Delete) asks for confirmation
                // before deleting. Index 0 (Record) has no case, so tapping it only closes the menu.
                switch (index) {
                    // The extras depend on the tab. BPM sends Sys, dia and bpplus, pulse sends
                    // pulse, and weight sends weight along with the entry's own weight_type; the
                    // other two tabs send an empty weight_type.
                    case 1:
                selectedPosition = position;

                if (type.equalsIgnoreCase("BPM")){
                    Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

                    intent.putExtra("intent", "bpm");
                    // The menu position matches arrlist because the adapter was built over that
                    // same list.
                    intent.putExtra("id", arrlist.get(selectedPosition).getId());
                    intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
                    intent.putExtra("Sys", arrlist.get(selectedPosition).getSystolic());
                    intent.putExtra("dia", arrlist.get(selectedPosition).getDiastolic());
                    intent.putExtra("bpplus", arrlist.get(selectedPosition).getBpm_pulse());
                    intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
                    intent.putExtra("time", arrlist.get(selectedPosition).getTime());
                    intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
                    intent.putExtra("weight_type", "");
                    startActivity(intent);

                }
                else if (type.equalsIgnoreCase("Pulse")){
                    Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

                    intent.putExtra("intent", "pulse");
                    intent.putExtra("id", arrlist.get(selectedPosition).getId());
                    intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
                    intent.putExtra("pulse", arrlist.get(selectedPosition).getPulse());
                    intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
                    intent.putExtra("time", arrlist.get(selectedPosition).getTime());
                    intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
                    intent.putExtra("weight_type", "");
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

                    intent.putExtra("intent", "weight");
                    intent.putExtra("id", arrlist.get(selectedPosition).getId());
                    intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
                    intent.putExtra("weight", arrlist.get(selectedPosition).getWeight());
                    intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
                    intent.putExtra("time", arrlist.get(selectedPosition).getTime());
                    intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
                    intent.putExtra("weight_type", arrlist.get(selectedPosition).getWeight_type());
                    startActivity(intent);
                }



                    break;

                    case 2:
                        // delete
                        selectedPosition = position;
                        AlertDialog.Builder builder = new AlertDialog.Builder(HistorydetailActivity.this);
                        builder.setMessage("Are you sure you want to delete this entry?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                progress.Show();
                                // A confirmed delete passes the row's id with dltcallBack. On
                                // success, control returns to the delete onSuccess, which reloads
                                // the tab.
                                manger.DeleteHistory(SharedPrefrences.get_uid(HistorydetailActivity.this),
                                        SharedPrefrences.get_clientid(HistorydetailActivity.this), SharedPrefrences.get_user_token(HistorydetailActivity.this),
                                        SharedPrefrences.get_user_id(HistorydetailActivity.this), arrlist.get(selectedPosition).getId(), dltcallBack);

                            }
                        });
                        // "No" does nothing beyond the dismissal that AlertDialog buttons perform
                        // by default.
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                        builder.create().show();
                        break;
                }

                // false : close the menu; true : not close the menu
                return false;
            }
        });

        // set SwipeListener
        listHistory.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            // Swipe start and end are not acted on.
            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set MenuStateChangeListener
        listHistory.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            // Opening and closing a row's menu are not acted on.
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        // item long click
        listHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

                // Returning false marks the long press as not handled by this listener.
                return false;
            }
        });
    }

    private int dp2px(int dp) {
        // Converts dp to pixels using the display density. For example, 90 dp at density 2.0 gives
        // 180 px, and 25 dp at density 1.5 gives 37.5, which the cast truncates to 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Adapter date callback; this screen takes no action on it.
     */
    @Override
    public void onClickData(String Date) {

    }

    /**
     * Same extras as the swipe Edit item, but the pulse case also passes ecg_data and sort.
     */
    @Override
    public void onEditClick(int position) {
        // Stored in the same field the swipe menu uses, so the last row acted on wins.
        selectedPosition = position;
        if (type.equalsIgnoreCase("BPM")){
            Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

            intent.putExtra("intent", "bpm");
            intent.putExtra("id", arrlist.get(selectedPosition).getId());
            intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
            intent.putExtra("Sys", arrlist.get(selectedPosition).getSystolic());
            intent.putExtra("dia", arrlist.get(selectedPosition).getDiastolic());
            intent.putExtra("bpplus", arrlist.get(selectedPosition).getBpm_pulse());
            intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
            intent.putExtra("time", arrlist.get(selectedPosition).getTime());
            intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
            intent.putExtra("weight_type", "");
            startActivity(intent);

        }
        else if (type.equalsIgnoreCase("Pulse")){
            Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

            intent.putExtra("intent", "pulse");
            intent.putExtra("id", arrlist.get(selectedPosition).getId());
            intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
            intent.putExtra("pulse", arrlist.get(selectedPosition).getPulse());
            intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
            intent.putExtra("time", arrlist.get(selectedPosition).getTime());
            intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
            intent.putExtra("ecg_data", arrlist.get(selectedPosition).getEcg_data());
            intent.putExtra("sort", arrlist.get(selectedPosition).getSort());
            intent.putExtra("weight_type", "");
            startActivity(intent);
        }
        else {
            // Weight is the fallback for any `type` other than BPM or Pulse, and it is the only
            // branch that sends the entry's weight_type.
            Intent intent = new Intent(HistorydetailActivity.this, UpdateManualEntry_Activity.class);

            intent.putExtra("intent", "weight");
            intent.putExtra("id", arrlist.get(selectedPosition).getId());
            intent.putExtra("type", arrlist.get(selectedPosition).getEntry_type());
            intent.putExtra("weight", arrlist.get(selectedPosition).getWeight());
            intent.putExtra("date", arrlist.get(selectedPosition).getDate_for_update());
            intent.putExtra("time", arrlist.get(selectedPosition).getTime());
            intent.putExtra("note", arrlist.get(selectedPosition).getNotes());
            intent.putExtra("weight_type", arrlist.get(selectedPosition).getWeight_type());
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // selectedPosition is read when "Yes" is tapped, so the delete uses the row pressed last,
        // taken from the current arrlist.
        selectedPosition  = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(HistorydetailActivity.this);
        builder.setMessage("Are you sure you want to delete this entry?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Follows the same delete path as the swipe menu, ending in the delete onSuccess
                // and a reload.
                progress.Show();
                manger.DeleteHistory(SharedPrefrences.get_uid(HistorydetailActivity.this),
                        SharedPrefrences.get_clientid(HistorydetailActivity.this), SharedPrefrences.get_user_token(HistorydetailActivity.this),
                        SharedPrefrences.get_user_id(HistorydetailActivity.this), arrlist.get(selectedPosition).getId(), dltcallBack);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.create().show();
    }

    @Override
    public void onReportClick(int position) {

        // Opens GraphECG_Activity for the row's ECG data. It passes getDate, whereas the edit
        // screen receives getDate_for_update.
        selectedPosition = position;
        Intent intent = new Intent(HistorydetailActivity.this, GraphECG_Activity.class);
        intent.putExtra("graph",arrlist.get(selectedPosition).getEcg_data());
        intent.putExtra("sort",arrlist.get(selectedPosition).getSort());
        intent.putExtra("pulse",arrlist.get(selectedPosition).getPulse());
        intent.putExtra("date",arrlist.get(selectedPosition).getDate());
        intent.putExtra("time",arrlist.get(selectedPosition).getTime());
        startActivity(intent);
    }
}
