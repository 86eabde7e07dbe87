/*
 * Shared launch and inspection helpers for the Robolectric tests, plus a test that prints the home
 * screen. launch fakes a connected Wi-Fi, then builds and resumes MainActivity. It alternates real
 * sleeps and main-looper runs until the download thread's runOnUiThread has put a HomePage in the
 * container. row and texts read only what RecyclerView has laid out, so callers must idle first
 * for new data to show.
 */
package com.dorraro.maher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.navBarClass.HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app on a wide screen, waits for the download and prints what the home screen shows:
 * the category strip, then the statuses listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w2000dp")
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = start();
        idle(1200);
        System.out.println("Categories: " + String.join(" | ", texts(row(activity, 0))));
        for (String status : texts(row(activity, 1))) {
            System.out.println("- " + status.replace("\n", "\n  "));
        }
    }

    /**
     * Gives the device a Wi-Fi in this state and a mobile network that is not connected. The host's
     * own networks have no type name, which a phone's always have.
     */
    public static void useWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", connected));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
    }

    private static NetworkInfo network(int type, String typeName, boolean connected) {
        // Subtype 0 and marked available; the connected argument sets both the detailed state and
        // the connected flag.
        NetworkInfo network = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
        ReflectionHelpers.setField(network, "mTypeName", typeName);
        return network;
    }

    /**
     * Starts MainActivity on a connected Wi-Fi and waits until the download is over and the home screen shows.
     */
    static MainActivity start() throws InterruptedException {
        return launch().get();
    }

    static ActivityController<MainActivity> launch() throws InterruptedException {
        useWifi(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At most 200 rounds of about 50 ms real time each, roughly ten seconds; if no HomePage
        // appears by then, the controller is still returned.
        for (int i = 0; i < 200 && !(controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof HomePage); i++) {
            idle(50);
        }
        // One more round, so work the new HomePage queued on the main thread runs.
        idle(50);
        return controller;
    }

    /**
     * Runs and lays out what the main thread has to do, lets other threads work for this long,
     * then runs what they handed to the main thread.
     */
    static void idle(long millis) throws InterruptedException {
        // Posted main-thread work runs only in these idleFor calls, which advance the looper's
        // clock by 50 ms each; the sleep in between is real time for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * The inner list of a row of the home screen: 0 is the category strip, 1 the statuses.
     */
    static RecyclerView row(Activity activity, int position) {
        RecyclerView outer = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition finds only laid-out rows, so the row must be on screen.
        return outer.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.inner_recyclerView);
    }

    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only children attached to the list count, in layout order, so items scrolled off or not
        // yet laid out are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
