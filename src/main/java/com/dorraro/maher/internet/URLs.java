package com.dorraro.maher.internet;

public class URLs {

    // The system property status.root points the app at another status service.
    public static final String ROOT_URL = System.getProperty("status.root", "https://www.status-host.example/api/");
    /**
     * This must stay equal to ROOT_URL plus "statuses".
     */
    public static final String ALL_STATUS_URL = ROOT_URL + "statuses";




}
