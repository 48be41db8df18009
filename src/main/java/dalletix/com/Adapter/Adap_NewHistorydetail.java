/*
 * Turns a list of saved readings into list rows, with the layout of every row picked by the one
 * type string given at construction. "BPM" shows pressure as systolic/diastolic plus the pulse,
 * and "pulse" shows the pulse with a report button when ECG data exists. Any other type shows the
 * weight with its unit. Row buttons for edit, delete and report pass the row position to the
 * caller's onClickCallback, which looks the reading up in its own list. Child views are found once
 * per inflated row and kept in a ViewHolder stored as the view's tag.
 */
package dalletix.com.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailData;

public class Adap_NewHistorydetail extends BaseAdapter {
    private Context context;
    ArrayList<HistoryDetailData> readings;
    String type;
    ViewHolder view;
    ViewHolder holder;
    String MainSys, MainDia;

    boolean edit = false;
    int flag = 0;
    int ePos;
    Dialog dialogItem;
    private onClickCallback onclick;

    /**
     * The type is compared case-insensitively against "BPM" and "pulse", and any other value falls
     * through to the weight layout. The callback is called directly from the click handlers, so it
     * must be non-null for those buttons to work.
     */
    public Adap_NewHistorydetail(Context context, ArrayList<HistoryDetailData> readings, String type, onClickCallback onclick) {
        this.context = context;
        this.readings = readings;
        this.type = type;
        this.onclick = onclick;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return readings.size();
    }

    @Override
    public Object getItem(int i) {
        return readings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The holder field is shared across calls, so it is cleared and then either built fresh or
        // read back from the recycled view's tag.
        holder = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated only when the list passes no recycled view, and the child lookups
        // below run only in that case.
        if (view == null) {
            view = mInflater.inflate(R.layout.adapnewhistorydetail, null);
            holder = new ViewHolder();
            ePos = position;
            holder.llDate = view.findViewById(R.id.ll_date);
            holder.tvMonth = view.findViewById(R.id.tv_month);
            holder.tvYear = view.findViewById(R.id.tv_year);
            holder.llPrresure = view.findViewById(R.id.ll_prresure);
            holder.tvPresure = view.findViewById(R.id.tv_presure);
            holder.tvHintpressure = view.findViewById(R.id.tv_hintpressure);
            holder.llPulse = view.findViewById(R.id.ll_pulse);
            holder.tvPulse = view.findViewById(R.id.tv_pulse);
            holder.tvHintpulse = view.findViewById(R.id.tv_hintpulse);
            holder.rlNotes = view.findViewById(R.id.rl_notes);
            holder.notes = view.findViewById(R.id.notes);
            holder.rlReport = view.findViewById(R.id.rlReport);

            holder.rlEdit = view.findViewById(R.id.rlEdit);
            holder.rlDelete = view.findViewById(R.id.rlDelete);

            ePos = position;


            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Any failure while binding is printed and the row is returned with whatever it held
        // before.
        try {
            holder.tvMonth.setText(readings.get(position).getTime());

            holder.tvYear.setText(readings.get(position).getDate());

            // Example: "120.5" becomes "120" and "120" stays "120"; a null value stays null and is
            // later concatenated as the text "null".
            if (readings.get(position).getSystolic() != null && readings.get(position).getSystolic().contains(".")) {
                MainSys = readings.get(position).getSystolic().split("\\.")[0];  // keep only the integer part
            } else {
                MainSys = readings.get(position).getSystolic();
            }
            if (readings.get(position).getDiastolic() != null && readings.get(position).getDiastolic().contains(".")) {
                MainDia = readings.get(position).getDiastolic().split("\\.")[0];  // keep only the integer part
            } else {
                MainDia = readings.get(position).getDiastolic();
            }


            // A null type throws here, and the catch below leaves the row unbound.
            if (type.equalsIgnoreCase("BPM")) {
                holder.rlReport.setVisibility(View.GONE);
                holder.llPrresure.setVisibility(View.VISIBLE);
                // Example: systolic "120.7" and diastolic "80" display as "120/80".
                holder.tvPresure.setText(MainSys + "/" + MainDia);

                holder.tvPulse.setTextColor(Color.parseColor("#1BD685"));
                holder.tvPulse.setText(readings.get(position).getBpm_pulse());

            } else if (type.equalsIgnoreCase("pulse")) {
                // The hint text is reassigned on every bind because a recycled row carries
                // whatever was set on it before.
                holder.tvHintpulse.setText("pulse");

                holder.tvPulse.setTextColor(Color.parseColor("#1BD685"));

                holder.llPrresure.setVisibility(View.GONE);
                // A non-empty ECG payload marks the pulse with "*" and shows the report button; an
                // empty or missing one hides it.
                if (readings.get(position).getEcg_data() != null && !readings.get(position).getEcg_data().equalsIgnoreCase("")) {
                    // Example: a pulse of "72" with ECG data present displays as "72*".
                    holder.tvPulse.setText(readings.get(position).getPulse() + "*");
                    holder.rlReport.setVisibility(View.VISIBLE);
                } else {
                    holder.tvPulse.setText(readings.get(position).getPulse());
                    holder.rlReport.setVisibility(View.GONE);
                }
            } else {
                holder.rlReport.setVisibility(View.GONE);
                holder.tvHintpulse.setText("weight");
                holder.llPrresure.setVisibility(View.GONE);
                // Example: weight "70" with type "kg" displays as "70 kg".
                holder.tvPulse.setText(readings.get(position).getWeight()+" "+readings.get(position).getWeight_type());

                holder.tvPulse.setTextColor(Color.parseColor("#2782F5"));
            }

            // Empty or missing notes hide the notes block; any other text is shown as given.
            if (readings.get(position).getNotes() == null || readings.get(position).getNotes().equalsIgnoreCase("")) {
                holder.rlNotes.setVisibility(View.GONE);
            } else {
                holder.rlNotes.setVisibility(View.VISIBLE);
                holder.notes.setText(readings.get(position).getNotes());
            }

            // Listeners are replaced on every bind so that a recycled row reports the position it
            // now shows, not the one it was first built for.
            holder.rlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.onEditClick(position);
                }
            });
            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.onDeleteClick(position);
                }
            });
            holder.rlReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onclick.onReportClick(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        private LinearLayout llDate, llPrresure, llPulse;
        private rimouskisb_TextView tvPresure, tvPulse, tvMonth, tvYear, tvHintpulse, tvHintpressure, notes;
        private RelativeLayout rlNotes, rlReport, rlEdit, rlDelete;
    }

    /**
     * The three position methods receive the index into the readings list of the row whose button
     * was tapped.
     */
    public interface onClickCallback {
        public void onClickData(String value);

        public void onDeleteClick(int position);

        public void onEditClick(int position);

        public void onReportClick(int position);

    }

}
