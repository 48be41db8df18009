/*
 * Binds a RecyclerView of day rows with a label and a checkbox, taking each row's text and checked
 * state from the Globals list that the type string names (ECG, BP or WEIGHT, compared ignoring
 * case). The DaysDataBp list passed in only sets how many rows exist. ViewHolder caches the views
 * of the inflated adapdays layout. onBindViewHolder first detaches any old listener, then sets the
 * views, then installs a listener that swaps in a rebuilt entry at the same index of that Globals
 * list whenever the box is toggled. The checked state therefore persists in shared static lists
 * and outlives the adapter.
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

public class AdapDaysBp extends RecyclerView.Adapter<AdapDaysBp.ViewHolder> {

    int flag = 0;
    public boolean filter = false;
    boolean edit = false;
    private Context context;
    AdapDaysBp.ViewHolder holder;
    AdapDaysBp.ViewHolder view;
    /**
     * Only its size is read, for getItemCount; the element type has no effect on what the rows
     * show.
     */
    ArrayList<DaysDataBp> daysList;
    int ePos;

    /**
     * Chooses the Globals list for both reading and writing. A value other than the three names
     * leaves rows unbound and toggles inert, and null makes equalsIgnoreCase throw inside the
     * caught bind block.
     */
    String type;

    public interface onClickCallback {
        void onClickData(String data);
    }



    public AdapDaysBp(Context context, ArrayList<DaysDataBp> daysList, String type) {
        this.context= context;
        this.daysList = daysList;
        this.type = type;
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout main;
        public CheckBox checkbox;

        /**
         * Looks the three views up once per inflated row; ViewHolder objects are then reused by
         * RecyclerView for other positions.
         */
        public ViewHolder(View v) {
            super(v);


            title = v.findViewById(R.id.tittle);
            main = v.findViewById(R.id.main);
            checkbox = v.findViewById(R.id.checkbox);

        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself.
     */
    @Override
    public AdapDaysBp.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapdays, viewGroup, false);

        return new AdapDaysBp.ViewHolder(v);
    }




    @Override
    public void onBindViewHolder(AdapDaysBp.ViewHolder holder, final int position) {

        try {
            // A reused holder keeps its previous row's listener; removing it here stops the
            // setChecked calls below from writing this row's state into the old row's index.
            holder.checkbox.setOnCheckedChangeListener(null);

            // Rows come from the Globals list chosen by type, not from daysList of DaysDataBp; the
            // chosen list must hold at least daysList.size() entries.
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


            // The listener closes over the final position from this bind, so a toggle updates
            // exactly that index of the Globals list.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                    // isChecked is the new checked state; both branches rebuild the entry with its days
                    // text and day number, changing only the flag.
                    if (isChecked) {
                        if (type.equalsIgnoreCase("ECG")) {
                            DaysData daysData = new DaysData(Globals.selectedECG.get(position).getDays(), Globals.selectedECG.get(position).getDayNumber(), true);
                            Globals.selectedECG.set(position, daysData);
                        } else if (type.equalsIgnoreCase("BP")) {
                            // Example: if selectedBP at index 0 holds days text D and day number
                            // 3, unchecked, ticking stores new DaysDataBp(D, 3, true) there, and a
                            // later bind of row 0 shows it ticked.
                            DaysDataBp daysData = new DaysDataBp(Globals.selectedBP.get(position).getDays(), Globals.selectedBP.get(position).getDayNumber(), true);
                            Globals.selectedBP.set(position, daysData);
                        } else if (type.equalsIgnoreCase("WEIGHT")) {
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
            // Exceptions are only printed, so a short Globals list or a null view leaves the row
            // partly filled with no listener attached.
            e.printStackTrace();
        }

    }




    /**
     * With an empty daysList no rows are shown, whatever the Globals list contains.
     */
    @Override
    public int getItemCount() {
        // The count is the size of daysList, so it and the Globals list named by type need to stay
        // the same length.
        return daysList.size();
    }
}
