package no.nordicsemi.android.nrftoolbox.common;

/**
 * Central place to keep references to application common resources.
 */
public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int bonded = 2131623980;
        public static final int bonding = 2131623981;
        public static final int bonding_failed = 2131623982;
        public static final int channel_connected_devices_description = 2131624025;
        public static final int channel_connected_devices_title = 2131624026;
        public static final int channel_files_description = 2131624027;
        public static final int channel_files_title = 2131624028;
        public static final int channel_proximity_warnings_description = 2131624029;
        public static final int channel_proximity_warnings_title = 2131624030;
    }
}
