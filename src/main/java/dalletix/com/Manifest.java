package dalletix.com;

public final class Manifest {

    /**
     * Holds the permission names declared by this package as string constants.
     */
    public static final class permission {

        /**
         * Permission necessary for receiving GCM messages.
         */
        public static final String C2D_MESSAGE = "dalletix.com.permission.C2D_MESSAGE";
    }
}
