/*
 * Supplies a BaseAdapter-backed list with one row per NewHistoryData entry, showing its month,
 * year, count and averages whose layout depends on the type string given at construction. getView
 * inflates the demohistory layout only when no row view is handed in, caches its views in a
 * ViewHolder kept as the row's tag, and reuses them otherwise. Averages from avgp and avgd are cut
 * at the first decimal point before display. The type then picks between a MainSys/MainDia pair
 * with pulse for BPM, a single avgp figure for pulse, and avgp2 under a weight label for any other
 * value.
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

import java.util.ArrayList;

import dalletix.com.CustomeFont.rimouskisb_TextView;
import dalletix.com.R;
import dalletix.com.Retro_Model.NewHistory.NewHistoryData;

public class Adap_NewHistory extends BaseAdapter {

    int flag = 0;
    public boolean filter = false;
    boolean edit = false;
    private Context context;
    ViewHolder holder;
    ViewHolder view;
    ArrayList<NewHistoryData> historyList;
    int ePos;
    Dialog dialogItem;
    /**
     * MainSys and MainDia are scratch values kept in fields and overwritten on every getView call,
     * so they only hold the current row's values during that call.
     */
    String type,MainDia,MainSys;



    public interface onClickCallback {
        void onClickData(String data);
    }



    public Adap_NewHistory(Context context, ArrayList<NewHistoryData> historyList, String type) {
        this.context= context;
        this.historyList = historyList;
        this.type = type;
    }

    public int getCount()
    {
        return historyList.size();
    }

    public Object getItem(int index) {
        return historyList.get(index);
    }

    public int getItemViewType(int position)
    {
        return position;
    }

    /**
     * Ids are just positions, so an entry's id changes when entries before it are inserted or
     * removed.
     */
    public long getItemId(int position)
    {
        return position;
    }



    /**
     * Holds one inflated row's views; it is stored with setTag so a reused convertView skips the
     * findViewById calls.
     */
    class ViewHolder {

        private rimouskisb_TextView tvEntry;
        private rimouskisb_TextView tvHintentry;
        private LinearLayout llDate;
        private rimouskisb_TextView tvMonth;
        private rimouskisb_TextView tvYear;
        private LinearLayout llPrresure;
        private rimouskisb_TextView tvPresure;
        private rimouskisb_TextView tvHintpressure;
        private LinearLayout llPulse;
        private rimouskisb_TextView tvPulse;
        private rimouskisb_TextView tvHintpulse;
        private LinearLayout llEntry;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        holder = null;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {

            // Inflated with a null parent, so the root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.demohistory, null);
            holder = new ViewHolder();
            this.ePos = position;
            holder.llDate = convertView.findViewById(R.id.ll_date);
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            holder.tvYear = convertView.findViewById(R.id.tv_year);
            holder.llPrresure = convertView.findViewById(R.id.ll_prresure);
            holder.tvPresure = convertView.findViewById(R.id.tv_presure);
            holder.tvHintpressure = convertView.findViewById(R.id.tv_hintpressure);
            holder.llPulse = convertView.findViewById(R.id.ll_pulse);
            holder.tvPulse = convertView.findViewById(R.id.tv_pulse);
            holder.tvHintpulse = convertView.findViewById(R.id.tv_hintpulse);
            holder.llEntry = convertView.findViewById(R.id.ll_entry);
            holder.tvEntry = convertView.findViewById(R.id.tv_entry);
            holder.tvHintentry = convertView.findViewById(R.id.tv_hintentry);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        try {
            holder.tvMonth.setText(historyList.get(position).getMonth());
            holder.tvYear.setText(historyList.get(position).getYear());
            holder.tvEntry.setText(historyList.get(position).getCount());


            // Keeps the text before the first dot, with no rounding: "120.6" becomes "120", and
            // "80" stays "80". A null avgp throws here, and the catch leaves the rest of the row
            // unset.
            if(historyList.get(position).getAvgp().contains(".")){
                MainSys= historyList.get(position).getAvgp().split("\\.")[0];
            }else{
                MainSys= historyList.get(position).getAvgp();
            }

            // Same truncation for avgd; for example "79.9" is shown as "79".
            if(historyList.get(position).getAvgd().contains(".")){
                MainDia= historyList.get(position).getAvgd().split("\\.")[0];
            }else{
                MainDia= historyList.get(position).getAvgd();
            }

            // Shows the truncated pair as "MainSys/MainDia", with the pulse value beside it, and
            // makes the pressure block visible.
            if (type.equalsIgnoreCase("BPM")) {
                holder.tvPresure.setText(MainSys + "/" + MainDia);
                holder.tvPulse.setText(historyList.get(position).getBpm_pulse());
                holder.tvPulse.setTextColor(Color.parseColor("#1BD685"));
                holder.llPrresure.setVisibility(View.VISIBLE);


            }else if(type.equalsIgnoreCase("pulse")){
                // For pulse, the truncated avgp value is shown as the pulse figure and the
                // pressure block is hidden.
                holder.tvPulse.setText(MainSys );
                holder.llPrresure.setVisibility(View.GONE);
                holder.tvPulse.setTextColor(Color.parseColor("#1BD685"));
                holder.tvHintpulse.setText("Avg. Pulse");

            } else {
                // Any other type shows avgp2 as given, not truncated, in a different color under
                // the "Avg. Weight" hint.
                holder.tvPulse.setText(historyList.get(position).getAvgp2());
                holder.tvPulse.setTextColor(Color.parseColor("#2782F5"));
                holder.llPrresure.setVisibility(View.GONE);
                holder.tvHintpulse.setText("Avg. Weight");
            }


        } catch (Exception e) {
            // Failures are printed and swallowed, so getView still returns the row, possibly only
            // partly filled.
            e.printStackTrace();
        }



        return convertView;

    }
}
