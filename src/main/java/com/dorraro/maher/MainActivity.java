/*
 * With a connection, a worker thread fetches the statuses past the stored last id and hands them
 * to the database. Only after that does the main thread swap in the home screen for category "1".
 * Without a connection, that screen shows at once. A failed download or store is logged, and the
 * screen still appears with what was stored before.
 */
package com.dorraro.maher;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorraro.maher.Model.DBHelper;
import com.dorraro.maher.internet.Server;
import com.dorraro.maher.internet.URLs;
import com.dorraro.maher.navBarClass.Categories;
import com.dorraro.maher.navBarClass.HomePage;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Downloads the statuses newer than the last one stored, then shows the home screen. The bar at
 * the bottom switches between the home screen and the categories.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId() == R.id.nav_categories ? new Categories() : new HomePage("1"));
            return true;
        });

        if (!new Server(this).CheckInternetConnection()) {
            show(new HomePage("1"));
            return;
        }
        // The download runs off the main thread, where Android refuses network access.
        new Thread(() -> {
            try (DBHelper db = new DBHelper(this)) {
                db.insertStatusFromService(downloadStatus());
            } catch (Exception e) {
                Log.e("MainActivity", "The statuses could not be downloaded", e);
            }
            // Reached after success and failure alike; fragment changes must run on the main
            // thread.
            runOnUiThread(() -> show(new HomePage("1")));
        }).start();
    }

    /**
     * The statuses with an id above the last one stored, in the order the service sends them.
     */
    private ArrayList<Status> downloadStatus() throws Exception {
        // On a first run the stored id is 0, so every status is asked for; after storing up to 15
        // the query is lastId=15.
        URL url = new URL(URLs.ALL_STATUS_URL + "?lastId=" + GlobalVariable.getContext().getLastStatusId());
        ArrayList<Status> newStatus = new ArrayList<>();
        try (InputStream in = url.openStream()) {
            // The \A delimiter makes the whole body a single token; an empty body makes next()
            // throw, which ends up in the log like any failure.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // A missing or mistyped field throws before anything is stored, so the whole batch
                // is dropped.
                newStatus.add(new Status(o.getString("status"), o.getInt("statusId"),
                        o.getInt("categoryId"), o.getString("created_at")));
            }
        }
        return newStatus;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
