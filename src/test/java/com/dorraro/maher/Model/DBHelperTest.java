/*
 * Robolectric tests of DBHelper on the test application. They store status batches the way
 * MainActivity does and read them back by category or as favorites. They also check what the
 * helper leaves in GlobalVariable. A new DBHelper is built for each test method, and Robolectric
 * gives each test an empty database.
 */
package com.dorraro.maher.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorraro.maher.GlobalVariable;
import com.dorraro.maher.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    private static List<Integer> ids(ArrayList<Status> statuses) {
        List<Integer> ids = new ArrayList<>();
        for (Status status : statuses) {
            ids.add(status.getStatusId());
        }
        return ids;
    }

    private void store(Status... statuses) {
        db.insertStatusFromService(new ArrayList<>(Arrays.asList(statuses)));
    }

    @Test
    public void storesStatusesFromServiceAndReadsACategoryNewestFirst() {
        // Two statuses are in category 3 and one is in category 4; the "@" in the text is expected
        // back as a line break.
        store(new Status("first@line", 5, 3, "2026-01-01"), new Status("later", 8, 3, "2026-01-02"),
                new Status("elsewhere", 9, 4, "2026-01-03"));

        ArrayList<Status> category = db.retriveStatusByCategory(3);

        assertEquals(Arrays.asList(8, 5), ids(category));
        assertEquals("first\nline", category.get(1).getStatusText());
        // Reading a category is expected to make it the current one, and storing a batch is
        // expected to record 9, the batch's last and highest id.
        assertEquals(3, GlobalVariable.getContext().getglobalCategoryId());
        assertEquals(9, GlobalVariable.getContext().getLastStatusId());
    }

    @Test
    public void favoritesAreAddedListedCountedAndRemoved() {
        store(new Status("one", 1, 1, "2026-01-01"), new Status("two", 2, 1, "2026-01-02"));

        db.addToFavorites(2);
        assertTrue(db.isFavorite(2));
        assertFalse(db.isFavorite(1));
        assertEquals(Arrays.asList(2), ids(db.retrieveFavorites()));
        assertEquals(1, db.numberOfRows());

        db.removeFromFavorites(2);
        assertFalse(db.isFavorite(2));
        assertEquals(0, db.numberOfRows());
    }

    @Test
    public void aFavoriteAddedTwiceIsCountedOnce() {
        // Id 2 has no stored status here; adding it twice is still expected to leave one favorite
        // row.
        db.addToFavorites(2);
        db.addToFavorites(2);

        assertEquals(1, db.numberOfRows());
    }
}
