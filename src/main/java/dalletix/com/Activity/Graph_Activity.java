/*
 * Shows blood-pressure or ECG graphs for one of four time ranges (week, month, year, total) inside
 * the framelayout container, with the range chosen by four tab TextViews. The "type" intent extra
 * picks the graph family, and every tab click restyles all four tabs and hands a matching new
 * fragment to UtilsMethods. The current fragment and the container id are kept in the static
 * Globals.fragment and Globals.frag_id, so they outlive this activity. onCreate must set the
 * container id and find the tab views before the closing performClick, which reuses the click
 * handler.
 */
package dalletix.com.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import dalletix.com.Fragment.GraphMonthPulse_Fragment;
import dalletix.com.Fragment.GraphMonth_Fragment;
import dalletix.com.Fragment.GraphTotalPulse_Fragment;
import dalletix.com.Fragment.GraphTotal_Fragment;
import dalletix.com.Fragment.GraphWeekPulse_Fragment;
import dalletix.com.Fragment.GraphWeek_Fragment;
import dalletix.com.Fragment.GraphYearPulse_Fragment;
import dalletix.com.Fragment.GraphYear_Fragment;
import dalletix.com.R;
import dalletix.com.Utils.Globals;
import dalletix.com.Utils.UtilsMethods;

public class Graph_Activity extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout framelayout;
    private ImageView back;
    private TextView txtWeek, txtMonth, txtYear, txtTotal, txtTitle;
    /**
     * Set from the "type" intent extra in onCreate and compared case-insensitively with "BPM" and
     * "Pulse" in every branch; any other value keeps the layout's title and selects no fragment,
     * though the tab colours still change.
     */
    String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.graph_activity);
        type = getIntent().getStringExtra("type");
        txtTitle = findViewById(R.id.txtTitle);
        // Matching ignores case, so an extra of "pulse" or "PULSE" also gives the "ECG" title.
        if (type.equalsIgnoreCase("BPM")) {
            txtTitle.setText("Blood Pressure");

        } else if (type.equalsIgnoreCase("Pulse")) {
            txtTitle.setText("ECG");
        }

        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        // Stored before either fragment helper runs; because the field is static, it keeps
        // pointing at this screen's container until other code overwrites it.
        Globals.frag_id = R.id.framelayout;

        // Only a fresh start passes the first week fragment to SwitchFragementsADD; after a
        // recreation, such as a rotation, this step is skipped and the restored fragments are left
        // to the framework.
        if (savedInstanceState == null) {
            if (type.equalsIgnoreCase("BPM")) {
                Globals.fragment = new GraphWeek_Fragment();
                UtilsMethods.SwitchFragementsADD(Graph_Activity.this, Globals.fragment);
            } else if (type.equalsIgnoreCase("Pulse")) {
                Globals.fragment = new GraphWeekPulse_Fragment();
                UtilsMethods.SwitchFragementsADD(Graph_Activity.this, Globals.fragment);
            }
        }
        txtWeek = findViewById(R.id.txtWeek);
        txtWeek.setOnClickListener(this);
        txtMonth = findViewById(R.id.txtMonth);
        txtMonth.setOnClickListener(this);
        txtYear = findViewById(R.id.txtYear);
        txtYear.setOnClickListener(this);
        txtTotal = findViewById(R.id.txtTotal);
        txtTotal.setOnClickListener(this);
        // Runs the txtWeek case of onClick, which gives the Week tab its selected style and passes
        // a new week fragment to SwitchFragements; this happens on every onCreate, including
        // recreation, so the screen always opens on the week range.
        txtWeek.performClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The activity is finished first and the slide-right transition is requested
                // straight after, so the animation matches the screen closing.
                finish();
                Animatoo.animateSlideRight(this);
                break;
            case R.id.txtMonth: {
                // All four tabs are restyled on each click, not only the old and new ones, so
                // whichever tab was selected before is always reset.
                txtMonth.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtMonth.setTextColor(Color.parseColor("#ffffff"));
                txtWeek.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtWeek.setTextColor(Color.parseColor("#000000"));
                txtYear.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtYear.setTextColor(Color.parseColor("#000000"));
                txtTotal.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtTotal.setTextColor(Color.parseColor("#000000"));

                // The new fragment is stored in Globals.fragment before the switch, so other code
                // reading that global sees the fragment now on screen.
                if (type.equalsIgnoreCase("BPM")) {
                    Globals.fragment = new GraphMonth_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                } else if (type.equalsIgnoreCase("Pulse")) {
                    Globals.fragment = new GraphMonthPulse_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                }
            }
            break;

            case R.id.txtTotal: {
                // Total tab: same styling pattern, then GraphTotal_Fragment for "BPM" or
                // GraphTotalPulse_Fragment for "Pulse".
                txtTotal.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtTotal.setTextColor(Color.parseColor("#ffffff"));
                txtWeek.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtWeek.setTextColor(Color.parseColor("#000000"));
                txtMonth.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtMonth.setTextColor(Color.parseColor("#000000"));
                txtYear.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtYear.setTextColor(Color.parseColor("#000000"));

                if (type.equalsIgnoreCase("BPM")) {
                    Globals.fragment = new GraphTotal_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                } else if (type.equalsIgnoreCase("Pulse")) {
                    Globals.fragment = new GraphTotalPulse_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                }
            }
            break;

            case R.id.txtWeek: {
                // Week tab: same styling pattern; this is also the branch the performClick at the
                // end of onCreate goes through.
                txtWeek.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtWeek.setTextColor(Color.parseColor("#ffffff"));
                txtMonth.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtMonth.setTextColor(Color.parseColor("#000000"));
                txtYear.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtYear.setTextColor(Color.parseColor("#000000"));
                txtTotal.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtTotal.setTextColor(Color.parseColor("#000000"));

                if (type.equalsIgnoreCase("BPM")) {
                    Globals.fragment = new GraphWeek_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                } else if (type.equalsIgnoreCase("Pulse")) {
                    Globals.fragment = new GraphWeekPulse_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                }
            }
            break;

            case R.id.txtYear: {
                txtYear.setBackground(getResources().getDrawable(R.drawable.blackhover));
                txtYear.setTextColor(Color.parseColor("#ffffff"));
                txtWeek.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtWeek.setTextColor(Color.parseColor("#000000"));
                txtMonth.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtMonth.setTextColor(Color.parseColor("#000000"));
                txtTotal.setBackground(getResources().getDrawable(R.drawable.greayhoverlogin));
                txtTotal.setTextColor(Color.parseColor("#000000"));
                // Year tab: the same type check picks GraphYear_Fragment or
                // GraphYearPulse_Fragment.
                if (type.equalsIgnoreCase("BPM")) {
                    Globals.fragment = new GraphYear_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                } else if (type.equalsIgnoreCase("Pulse")) {
                    Globals.fragment = new GraphYearPulse_Fragment();
                    UtilsMethods.SwitchFragements(Graph_Activity.this, Globals.fragment);
                }
            }
            break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateSlideRight(this);
    }
}
