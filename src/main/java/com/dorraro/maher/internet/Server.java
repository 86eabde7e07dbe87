/*
 * Reports whether the device has a connected Wi-Fi or mobile network: CheckInternetConnection
 * walks every NetworkInfo from ConnectivityManager and returns true at the first connected one
 * typed WIFI or MOBILE, otherwise false.
 */
package com.dorraro.maher.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

public class Server extends AppCompatActivity {
    Context context ;

    public Server(Context context) {
        this.context = context;
    }

    public Server(){}

    /**
     * Needs the Context constructor; the no-argument one leaves context null.
     */
    public  boolean CheckInternetConnection() {

        //Getting system services
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // a loop to check if one of network connection wifi,gprs are state connected
        NetworkInfo[] items = cm.getAllNetworkInfo();

        for (NetworkInfo i : items) {
            if (i.getTypeName().equalsIgnoreCase("WIFI")) {
                if (i.isConnected()) {
                    return true;
                }
            } else if (i.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (i.isConnected()) {
                    return true;
                }
            }
        }
        return false;

    }

}
