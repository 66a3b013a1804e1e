/*
 * Checks that InstalModel.loadData copies the database only on the first load for a version name.
 * The first load overwrites a changed favorite and clears firstrun_1.0; the second load leaves the
 * change in place.
 */
package com.pelravo.srfinder.vmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.pelravo.srfinder.AppHost;
import com.pelravo.srfinder.DBHelper;
import com.pelravo.srfinder.MainActivity;
import com.pelravo.srfinder.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InstalModelTest {

    /**
     * loadData runs its work on model.executor, and awaitTermination waits up to ten seconds, so
     * the assertions see finished results.
     */
    private static void load(InstalModel model, Activity activity) throws InterruptedException {
        model.loadData(activity);
        model.executor.shutdown();
        model.executor.awaitTermination(10, TimeUnit.SECONDS);
    }

    @Test
    public void copiesTheDatabaseOncePerVersionName() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).get();
        InstalModel model = new InstalModel();

        // Marks skin 3 as a favorite, so a fresh copy shows up as "0".
        DBHelper.updateSkin("3", "1");
        load(model, activity);
        assertEquals("0", AppHost.read("skins_id", "3", "favorites"));
        assertFalse(MyApp.getSharedPreferences().getBoolean("firstrun_1.0", true));

        // Makes the same change again. Because the flag is now false, the second load must keep
        // it.
        DBHelper.updateSkin("3", "1");
        load(model, activity);
        assertEquals("1", AppHost.read("skins_id", "3", "favorites"));
    }
}
