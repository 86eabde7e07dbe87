/*
 * Robolectric tests that run the whole start-up against a local HTTP status service. Each test
 * launches MainActivity through RunApp and waits real time for the download thread and the home
 * screen's delayed work. It then reads the laid-out rows and the queries the service recorded.
 * Robolectric gives each test fresh app data, so every first launch asks from lastId=0. The
 * recorded queries pile up across tests, which is why checks look only at the last entries.
 */
package com.dorraro.maher;

import static com.dorraro.maher.RunApp.idle;
import static com.dorraro.maher.RunApp.launch;
import static com.dorraro.maher.RunApp.row;
import static com.dorraro.maher.RunApp.start;
import static com.dorraro.maher.RunApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.maher.navBarClass.Categories;
import com.dorraro.maher.navBarClass.HomePage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Queries that the test's status service received; it fails every request while failing is set. */
    private static final List<String> queries = new CopyOnWriteArrayList<>();
    /**
     * Volatile, and the query list is copy-on-write, because the handler runs on the HTTP server's
     * thread while the tests run on theirs.
     */
    private static volatile boolean failing;

    // The test's own status service on this machine: statuses 1 to 12 in category 1, 13 to 15 in
    // category 2. URLs reads its address once, so it is set before the app is loaded.
    static {
        try {
            // Port 0 lets the system pick a free port; the real one is read back for the property
            // below.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/statuses", exchange -> {
                String query = exchange.getRequestURI().getQuery();
                queries.add(query);
                // Everything after "lastId=" is the number: lastId=12 makes the loop send 13, 14
                // and 15, and lastId=15 sends an empty array.
                int lastId = Integer.parseInt(query.substring("lastId=".length()));
                StringBuilder body = new StringBuilder("[");
                for (int id = lastId + 1; id <= 15; id++) {
                    // A comma goes before every object but the first, since the body holds only
                    // "[" until one is added.
                    body.append(body.length() > 1 ? "," : "").append("{\"statusId\":").append(id)
                            .append(",\"status\":\"status@").append(id).append("\",\"categoryId\":")
                            .append(id <= 12 ? 1 : 2).append(",\"created_at\":\"2026-01-01\"}");
                }
                byte[] bytes = body.append("]").toString().getBytes(StandardCharsets.UTF_8);
                // While failing, the same body goes out with status 500, which makes the app's URL
                // stream throw.
                exchange.sendResponseHeaders(failing ? 500 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            System.setProperty("status.root", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Expected row texts: the service sends "status@N", and the screen is expected to show
     * "status", a line break and N.
     */
    private static List<String> statuses(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add("status\n" + id);
        }
        return texts;
    }

    private static int textColor(RecyclerView strip, int position) {
        return ((TextView) strip.findViewHolderForAdapterPosition(position).itemView).getCurrentTextColor();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startDownloadsAndShowsCategoryOneNewestFirstTenThenTheRest() throws Exception {
        MainActivity activity = start();

        assertEquals("lastId=0", queries.get(queries.size() - 1));
        assertEquals(statuses(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), texts(row(activity, 1)));
        RecyclerView strip = row(activity, 0);
        assertEquals(activity.getString(R.string.category_Home), texts(strip).get(0));
        // The selected strip label is expected in white and the others in black.
        assertEquals(0xFFFFFFFF, textColor(strip, 0));
        assertEquals(0xFF000000, textColor(strip, 1));

        // The first ten appear right away; the last two show only after more than a second of real
        // time.
        idle(1200);
        assertEquals(statuses(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), texts(row(activity, 1)));
    }

    @Test
    public void secondStartAsksOnlyForNewerStatuses() throws Exception {
        start();
        idle(1200);
        // Same preferences within this test, so the second launch asks only past 15, the highest
        // id stored, and gets an empty array.
        MainActivity activity = start();

        assertEquals(Arrays.asList("lastId=0", "lastId=15"), queries.subList(queries.size() - 2, queries.size()));
        idle(1200);
        assertEquals(12, texts(row(activity, 1)).size());
    }

    @Test
    public void failedDownloadStillShowsStoredStatuses() throws Exception {
        start();
        idle(1200);
        failing = true;
        try {
            MainActivity activity = start();
            idle(1200);
            // These are the twelve category 1 statuses stored by the first launch, shown even
            // though the second download failed.
            assertEquals(12, texts(row(activity, 1)).size());
        } finally {
            failing = false;
        }
    }

    @Test
    public void tappingAStripLabelShowsThatCategoryAndMovesTheHighlight() throws Exception {
        MainActivity activity = start();

        // Label 1 is expected to stand for category 2, whose statuses are 13 to 15.
        row(activity, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1200);

        assertEquals(statuses(15, 14, 13), texts(row(activity, 1)));
        RecyclerView strip = row(activity, 0);
        assertEquals(0xFF000000, textColor(strip, 0));
        assertEquals(0xFFFFFFFF, textColor(strip, 1));

        // Two taps within a second append the rest of the last category once.
        row(activity, 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(50);
        row(activity, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1200);
        // After both taps the list is expected to hold category 1's twelve statuses once each,
        // with nothing from category 2.
        assertEquals(statuses(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), texts(row(activity, 1)));
    }

    @Test
    public void categoriesItemOpensTheCategoriesAndAButtonOpensItsHomePage() throws Exception {
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_categories);
        idle(50);
        assertTrue(shown(activity) instanceof Categories);

        activity.findViewById(R.id.love_category_btn).performClick();
        idle(1200);

        assertTrue(shown(activity) instanceof HomePage);
        // This button is expected to open category 2.
        assertEquals(statuses(15, 14, 13), texts(row(activity, 1)));

        // A category with no statuses yet opens an empty list.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_categories);
        idle(50);
        activity.findViewById(R.id.mor_category_btn).performClick();
        idle(50);
        assertEquals(0, texts(row(activity, 1)).size());
    }

    @Test
    public void homeItemShowsCategoryOne() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        idle(1200);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.nav_categories);
        idle(50);
        navigation.setSelectedItemId(R.id.nav_home);
        idle(1200);

        assertTrue(shown(activity) instanceof HomePage);
        assertEquals(12, texts(row(activity, 1)).size());

        // A rotation rebuilds the home screen that the system restores.
        controller.recreate();
        idle(50);
        // recreate destroys and rebuilds the activity, so onCreate runs again and the restored
        // fragment must still be a HomePage.
        assertTrue(shown(controller.get()) instanceof HomePage);
    }
}
