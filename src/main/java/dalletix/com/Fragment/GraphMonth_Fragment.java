package dalletix.com.Fragment;

import com.google.gson.JsonIOException;

import java.util.ArrayList;

import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.monthly;
import dalletix.com.Retro_Model.yearly;
import dalletix.com.Retro_Model.yearlyfull;

/**
 * Blood-pressure trend of the current month: GraphYear_Fragment's chart, fed with the monthly block
 * (systolic, diastolic and pulse averages per day, and the month's averages in the header).
 */
public class GraphMonth_Fragment extends GraphYear_Fragment {

    @Override
    public void onSucess(int code, manualentriesbyweekResponse response) throws JsonIOException {
        ArrayList<yearly> rows = new ArrayList<>();
        for (monthly row : response.getMonthly()) {
            rows.add(new yearly(row.getAvgp(), row.getAvgd(), "", row.getAvgbpm(), row.getYear_date()));
        }
        response.setYearly(rows);
        response.setYearlyfull(new yearlyfull(response.getMonthlyfull().getAvgp(), response.getMonthlyfull().getAvgd(), response.getMonthlyfull().getAvgbpm()));
        super.onSucess(code, response);
    }
}
