/*
 * Checks DBHelper against the bundled test database. The tests cover the install, each getter's
 * row count, the top lists' order, tag searches, the static update methods and the favorite-colour
 * table. open builds a helper before each test so the file is in place. count and names close
 * every cursor they read.
 */
package com.pelravo.srfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private Context context;
    private DBHelper db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = new DBHelper(context);
    }

    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Reads only the name column, so a getter under test must return that column.
     */
    private static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return names;
    }

    @Test
    public void installedOnFirstStartAndCopiedAgainOnRaisedVersion() {
        // The expected path is the files folder's path string with srf.sqlite appended directly
        // after it, with no separator; MainActivityTest builds the path the same way.
        File file = new File(context.getFilesDir().getPath() + "srf.sqlite");
        assertTrue(file.exists());
        // A first launch: a new process, no file yet, and a screen's helper queries at once.
        DBHelper.myDataBase = null;
        assertTrue(file.delete());
        // Three colour rows from a new helper show that the file was installed again before the
        // first query ran.
        assertEquals(3, count(new DBHelper(context).getColors()));

        // Skin 3 is marked favorite so the recopy below can be seen: after a helper opens with
        // DB_VERSION raised to 4, the row reads 0 again, so the local write is gone.
        DBHelper.updateSkin("3", "1");

        DBHelper.DB_VERSION = 4;
        try {
            new DBHelper(context).getReadableDatabase();
        } finally {
            // Restores the version in finally, so later code sees 3 even if the open throws.
            DBHelper.DB_VERSION = 3;
        }
        assertEquals("0", AppHost.read("skins_id", "3", "favorites"));
    }

    @Test
    public void gettersReturnTheirTablesFilteredRows() {
        // The counts are fixed by the bundled test data. For example, there are 3 cars in all;
        // getCarsFavorites(0) finds 1 of them and FavoritesTest's page shows the other 2 with
        // favorites 1.
        assertEquals(3, count(db.getImgObjData()));
        assertEquals(4, count(db.getSkinsIdListData()));
        assertEquals(2, count(db.getSkinsClassData(1)));
        assertEquals(1, count(db.getSkinsMTAClassData()));
        assertEquals(3, count(db.getCarsIdListData()));
        assertEquals(1, count(db.getCarsClassData(2)));
        assertEquals(3, count(db.getIdListMenuData()));
        assertEquals(2, count(db.getObjGroup()));
        assertEquals(2, count(db.getObjectsData(1)));
        assertEquals(1, count(db.getSexData(2)));
        assertEquals(2, count(db.getWeapons()));
        assertEquals(2, count(db.getRP()));
        assertEquals(3, count(db.getColors()));
        assertEquals(2, count(db.getSkinsFavorites(1)));
        assertEquals(1, count(db.getCarsFavorites(0)));
        assertEquals(2, count(db.getWeather()));
        assertEquals(2, count(db.getCheats()));
        assertEquals(3, count(db.getColorsFavorite()));
        assertEquals(2, count(db.getInteriors()));
        // query passes its arguments straight through, here to find the weapon with id 31.
        assertEquals(Arrays.asList("M4"), names(db.query("weapons", null, "id = ?", new String[]{"31"}, null, null, null)));
    }

    @Test
    public void topListsAreOrderedByLikesAndCut() {
        // The limit is passed as a string. With "2", only the two rows with the most likes return,
        // highest first.
        assertEquals(Arrays.asList("Big Smoke", "Carl Johnson"), names(db.getTopSkins("2")));
        assertEquals(Arrays.asList("Infernus", "NRG-500"), names(db.getTopCars("2")));
    }

    @Test
    public void searchesMatchPartOfTheTag() {
        // A fragment of a row's tag is enough to match it.
        assertEquals(Arrays.asList("Big Smoke"), names(db.fetchRecordsByQuery("smok")));
        assertEquals(Arrays.asList("NRG-500"), names(db.fetchRecordsByQueryCars("bik")));
        // Cars are found by findtag, not by name.
        assertEquals(0, count(db.fetchRecordsByQueryCars("500")));
        assertEquals(Arrays.asList("Desert Eagle"), names(db.fetchRecordsByQueryWeapons("deag")));
        // The name is in Cyrillic but a Latin fragment finds the row, so this search also reads
        // the tag.
        assertEquals(Arrays.asList("ПГ"), names(db.fetchRecordsByQueryRP("powerg")));
        assertEquals(Arrays.asList("AEZAKMI"), names(db.fetchRecordsByQueryCheats("wanted")));
    }

    @Test
    public void updatesWriteTheirRowAndCountIt() {
        // Each update returns the number of rows it changed, which is 1 for an existing id.
        assertEquals(1, DBHelper.updateSkin("3", "1"));
        // A screen's helper still queries after an update method has closed its own helper.
        assertEquals(3, count(db.getSkinsFavorites(1)));
        assertEquals("1", AppHost.read("skins_id", "3", "favorites"));
        assertEquals(1, DBHelper.updateVehicle("3", "1"));
        assertEquals("1", AppHost.read("cars_id", "3", "favorites"));
        // updateLike writes two columns in one call: the liked flag (1) and the count (8).
        assertEquals(1, DBHelper.updateLike("3", "1", "8"));
        assertEquals("1", AppHost.read("skins_id", "3", "likes"));
        assertEquals("8", AppHost.read("skins_id", "3", "likes_count"));
        assertEquals(1, DBHelper.updateLikeCar("3", "1", "15"));
        assertEquals("1", AppHost.read("cars_id", "3", "likes"));
        assertEquals("15", AppHost.read("cars_id", "3", "likes_count"));

        // Builds a helper again before the MainUpdate calls, because the update methods above have
        // closed their own.
        new DBHelper(context);
        assertEquals(1, DBHelper.MainUpdateLike("4", "40"));
        assertEquals(1, DBHelper.MainUpdateLikeCars("1", "50"));
        assertEquals("40", AppHost.read("skins_id", "4", "likes_count"));
        assertEquals("50", AppHost.read("cars_id", "1", "likes_count"));
    }

    @Test
    public void favoriteColourAddEditAndDelete() {
        // With both arguments null the new row gets the defaults New color. and #343434, and the
        // next id, which is 4 after three rows.
        String id = String.valueOf(DBHelper.addFavoriteColor(null, null));
        assertEquals("4", id);
        assertEquals("New color.", AppHost.read("colors_favorite", id, "name"));
        assertEquals("#343434", AppHost.read("colors_favorite", id, "color"));

        // A null name leaves the stored name as it was, so only the colour changes.
        assertEquals(1, DBHelper.editFavoriteColor(id, null, "#FFFFFF"));
        assertEquals("New color.", AppHost.read("colors_favorite", id, "name"));
        assertEquals("#FFFFFF", AppHost.read("colors_favorite", id, "color"));
        try {
            // With both values null there is nothing to write, and the call throws
            // IllegalArgumentException.
            DBHelper.editFavoriteColor(id, null, null);
            fail("an edit with nothing to write");
        } catch (IllegalArgumentException expected) {
        }

        // Delete returns the number of rows removed: 1 the first time, then 0 once the id is gone.
        assertEquals(1, DBHelper.delFavoriteColor(id));
        assertEquals(0, DBHelper.delFavoriteColor(id));
    }
}
