package dalletix.com.Fragment;

import com.google.gson.JsonIOException;

import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.monthly;

/**
 * Pulse trend of the last seven days: GraphMonthPulse_Fragment's chart, fed with the weekly block
 * (the average pulse per weekday, and the week's average in the header).
 */
public class GraphWeekPulse_Fragment extends GraphMonthPulse_Fragment {

    @Override
    public void onSucess(int status, manualentriesbyweekResponse response) throws JsonIOException {
        for (monthly row : response.getWeekly()) {
            row.setYear_date(row.getWeekly_day());
        }
        response.setMonthly(response.getWeekly());
        response.setMonthlyfull(response.getWeeklyfull());
        super.onSucess(status, response);
    }
}
