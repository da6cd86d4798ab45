package com.prireto.activity.commons;

/**
 * Values shared across the app
 */
public class Commons
{
    /** The web service's endpoint; a run or a test may point it at another host. */
    public static String serviceEndpoint = "https://service.example/api/";

    /** The admin endpoint that purchases are posted to. */
    public static String adminEndpoint = "https://admin.example/xadmin/bands-list/";

    /**
     * Keys of the saved preferences and of the intent extras
     */
    public static class Constants
    {
        /**
         * Values are the stored keys; changing one leaves data saved under the old key unread.
         */
        public static final String USERID = "userId";
        public static final String USERNAME = "userName";
        public static final String USEREMAIL = "userEmail";
        public static final String BANDID = "bandId";
        public static final String PRICE = "price";
    }
}
