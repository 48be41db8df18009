package dalletix.com.Fragment;

import com.google.gson.JsonIOException;

import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.yearlyfull;

/**
 * Pulse trend over all entries: GraphYearPulse_Fragment's chart, fed with the total block (the
 * average pulse per month, and the overall average in the header).
 */
public class GraphTotalPulse_Fragment extends GraphYearPulse_Fragment {

    @Override
    public void onSucess(int code, manualentriesbyweekResponse response) throws JsonIOException {
        response.setYearly(GraphTotal_Fragment.toYearly(response.getTotal()));
        response.setYearlyfull(new yearlyfull(response.getTotalfull().getAvgp(), response.getTotalfull().getAvgd(), response.getTotalfull().getAvgbpm()));
        super.onSucess(code, response);
    }
}
