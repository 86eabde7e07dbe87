package com.dorraro.maher.internet;

public class URLs {

    public static final String ROOT_URL = "https://www.status-host.example/api/";
    /**
     * This must stay equal to ROOT_URL plus "statuses".
     */
    public static final String ALL_STATUS_URL = "https://www.status-host.example/api/statuses";




}
