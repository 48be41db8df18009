package dalletix.com.Fragment;

import com.google.gson.JsonIOException;

import java.util.ArrayList;

import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.total;
import dalletix.com.Retro_Model.yearly;
import dalletix.com.Retro_Model.yearlyfull;

/**
 * Blood-pressure trend over all entries: GraphYear_Fragment's chart, fed with the total block
 * (systolic, diastolic and pulse averages per month, and the overall averages in the header).
 */
public class GraphTotal_Fragment extends GraphYear_Fragment {

    @Override
    public void onSucess(int code, manualentriesbyweekResponse response) throws JsonIOException {
        response.setYearly(toYearly(response.getTotal()));
        response.setYearlyfull(new yearlyfull(response.getTotalfull().getAvgp(), response.getTotalfull().getAvgd(), response.getTotalfull().getAvgbpm()));
        super.onSucess(code, response);
    }

    /**
     * The total rows as the year chart's rows, their month (combined) as the x value.
     */
    static ArrayList<yearly> toYearly(ArrayList<total> totals) {
        ArrayList<yearly> rows = new ArrayList<>();
        for (total row : totals) {
            rows.add(new yearly(row.getAvgp(), row.getAvgd(), row.getCount(), row.getAvgbpm(), row.getCombined()));
        }
        return rows;
    }
}
