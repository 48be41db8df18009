package dalletix.com.Fragment;

import dalletix.com.Utils.SharedPrefrences;

/**
 * Last step of the ECG recorder set-up: as AllDone_fragment, registering the recorder
 * (newdevicesetup "Pulse") with the nickname and address the ECG steps saved.
 */
public class AllDoneEcg_fragment extends AllDone_fragment {

    @Override
    String getNickName() {
        return SharedPrefrences.get_EcgNickName(getActivity());
    }

    @Override
    String getDeviceId() {
        return SharedPrefrences.get_EcgDeviceId(getActivity());
    }

    @Override
    String getUserType() {
        return "";
    }

    @Override
    String getDeviceType() {
        return "Pulse";
    }
}
