/*
 * Backs a RecyclerView of checkable day rows whose label and checked state are read from one of
 * three static Globals lists, chosen by the type string ECG, BP or WEIGHT regardless of case. The
 * DaysDataWeight list given to the constructor supplies only the number of rows. Views come from
 * the adapdays layout and are cached in ViewHolder. Each bind runs in a fixed order: detach the
 * old checkbox listener, set label and checkbox from Globals, then attach a listener that replaces
 * the entry at that index with one carrying the new checked flag. Selections are thus kept in the
 * shared Globals lists and not in this adapter.
 */
package dalletix.com.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import dalletix.com.R;
import dalletix.com.Retro_Model.Reminder.DaysData;
import dalletix.com.Retro_Model.Reminder.DaysDataBp;
import dalletix.com.Retro_Model.Reminder.DaysDataWeight;
import dalletix.com.Utils.Globals;

public class AdapDaysWeight extends RecyclerView.Adapter<AdapDaysWeight.ViewHolder> {

    int flag = 0;
    public boolean filter = false;
    boolean edit = false;
    private Context context;
    AdapDaysWeight.ViewHolder holder;
    AdapDaysWeight.ViewHolder view;
    /**
     * Only its size is read, as the row count; the elements themselves are never read.
     */
    ArrayList<DaysDataWeight> daysList;
    int ePos;

    /**
     * Compared ignoring case against ECG, BP and WEIGHT; an unmatched value binds nothing and
     * ignores toggles, and null throws in bind and is caught there.
     */
    String type;



    public interface onClickCallback {
        void onClickData(String data);
    }



    public AdapDaysWeight(Context context, ArrayList<DaysDataWeight> daysList, String type) {
        this.context= context;
        this.daysList = daysList;
        this.type = type;
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout main;
        public CheckBox checkbox;

        /**
         * Runs once per inflated row, so later binds of this holder skip findViewById.
         */
        public ViewHolder(View v) {
            super(v);


            title = v.findViewById(R.id.tittle);
            main = v.findViewById(R.id.main);
            checkbox = v.findViewById(R.id.checkbox);

        }
    }

    /**
     * The row is inflated with the parent for layout params but not attached, leaving attachment
     * to RecyclerView.
     */
    @Override
    public AdapDaysWeight.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapdays, viewGroup, false);

        return new AdapDaysWeight.ViewHolder(v);
    }




    @Override
    public void onBindViewHolder(AdapDaysWeight.ViewHolder holder, final int position) {

        try {
            // Must run before setChecked: a recycled holder still has the listener from its last
            // position, which would otherwise fire and write this row's state into that other
            // index.
            holder.checkbox.setOnCheckedChangeListener(null);

            // The bound list is the Globals list named by type, not daysList; with fewer entries
            // than daysList, get(position) throws and the catch below leaves the row unset.
            if (type.equalsIgnoreCase("ECG")) {
                holder.title.setText(Globals.selectedECG.get(position).getDays());
                if (Globals.selectedECG.get(position).isChecked()) {
                    holder.checkbox.setChecked(true);
                } else {
                    holder.checkbox.setChecked(false);
                }
            } else if (type.equalsIgnoreCase("BP")) {
                holder.title.setText(Globals.selectedBP.get(position).getDays());
                if (Globals.selectedBP.get(position).isChecked()) {
                    holder.checkbox.setChecked(true);
                } else {
                    holder.checkbox.setChecked(false);
                }
            } else if (type.equalsIgnoreCase("WEIGHT")) {
                holder.title.setText(Globals.selectedWeight.get(position).getDays());
                if (Globals.selectedWeight.get(position).isChecked()) {
                    holder.checkbox.setChecked(true);
                } else {
                    holder.checkbox.setChecked(false);
                }
            }


            // position is final and fixed at bind time, so each toggle writes to the index this
            // row was bound for.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                    // isChecked holds the new checked state; each branch copies the days text and day
                    // number into a new entry with that state.
                    if (isChecked) {
                        if (type.equalsIgnoreCase("ECG")) {
                            DaysData daysData = new DaysData(Globals.selectedECG.get(position).getDays(), Globals.selectedECG.get(position).getDayNumber(), true);
                            Globals.selectedECG.set(position, daysData);
                        } else if (type.equalsIgnoreCase("BP")) {
                            DaysDataBp daysData = new DaysDataBp(Globals.selectedBP.get(position).getDays(), Globals.selectedBP.get(position).getDayNumber(), true);
                            Globals.selectedBP.set(position, daysData);
                        } else if (type.equalsIgnoreCase("WEIGHT")) {
                            // Example: selectedWeight at index 1 holds days text D and day number
                            // 5, checked; unticking stores new DaysDataWeight(D, 5, false) at
                            // index 1, and the next bind shows the row unticked.
                            DaysDataWeight daysData = new DaysDataWeight(Globals.selectedWeight.get(position).getDays(), Globals.selectedWeight.get(position).getDayNumber(), true);
                            Globals.selectedWeight.set(position, daysData);
                        }
                    } else {
                        if (type.equalsIgnoreCase("ECG")) {
                            DaysData daysData = new DaysData(Globals.selectedECG.get(position).getDays(), Globals.selectedECG.get(position).getDayNumber(), false);
                            Globals.selectedECG.set(position, daysData);
                        } else if (type.equalsIgnoreCase("BP")) {
                            DaysDataBp daysData = new DaysDataBp(Globals.selectedBP.get(position).getDays(), Globals.selectedBP.get(position).getDayNumber(), false);
                            Globals.selectedBP.set(position, daysData);
                        } else if (type.equalsIgnoreCase("WEIGHT")) {
                            DaysDataWeight daysData = new DaysDataWeight(Globals.selectedWeight.get(position).getDays(), Globals.selectedWeight.get(position).getDayNumber(), false);
                            Globals.selectedWeight.set(position, daysData);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Errors are printed and swallowed, so the row may keep stale text and have no
            // listener, since the previous one was already cleared.
            e.printStackTrace();
        }

    }




    /**
     * An empty daysList means no rows even if the Globals list has entries.
     */
    @Override
    public int getItemCount() {
        // Row count follows daysList while rows read the Globals list for type, so both need
        // matching sizes.
        return daysList.size();
    }
}
