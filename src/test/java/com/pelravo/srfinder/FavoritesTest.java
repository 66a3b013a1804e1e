/*
 * Exercises the favorites screen: the toolbar, the two pager pages, the banner, and each skin
 * row's like, favorite, share and long-press actions. Checks go through both the views and the
 * database via AppHost. start builds a fresh FavoritesMainActivity before each test. skinRow asks
 * the adapter for a new view on each call, so it reflects the cursor after any refresh.
 */
package com.pelravo.srfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.pelravo.srfinder.adapters.FavoritesSkinsIdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private FavoritesMainActivity activity;

    @Before
    public void start() {
        AppHost.createProviders();
        activity = Robolectric.buildActivity(FavoritesMainActivity.class).setup().get();
    }

    /**
     * Throws AssertionError when no attached fragment has that type.
     */
    private ListView page(Class<? extends ListFragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((ListFragment) fragment).getListView();
            }
        }
        throw new AssertionError(type + " is not shown");
    }

    private View skinRow(int position) {
        ListView list = page(FavoritesSkinsActivity.class);
        // A null convertView makes the adapter inflate and bind a new row instead of reusing one.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favoritesScreenHasTitlePagesBannerAndGoesBack() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Favorites", toolbar.getTitle().toString());
        assertEquals(0, toolbar.getMenu().size());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Skins", pager.getAdapter().getPageTitle(0));
        assertEquals("Vehicles", pager.getAdapter().getPageTitle(1));

        ViewGroup banner = activity.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The toolbar's navigation button is its ImageButton child; clicking it must finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skinPageListsFavoriteSkins() {
        // Two skins are favorites. Row 0 is skin id 1, which shows 0 in textView1, category Main,
        // model cj and 12 likes.
        assertEquals(2, page(FavoritesSkinsActivity.class).getAdapter().getCount());
        View row = skinRow(0);
        assertEquals("0", text(row, R.id.textView1));
        assertEquals("Carl Johnson", text(row, R.id.name));
        assertEquals("Main", text(row, R.id.category));
        assertEquals("cj", text(row, R.id.model));
        assertEquals("12", text(row, R.id.textView18));
        // A BitmapDrawable shows that the skin's image was loaded into the row.
        assertTrue(((ImageView) row.findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void skinCategoryColumnFollowsLocation() {
        // Rebuilds the activity for each locale, so the category text comes from that locale's
        // resources.
        String[][] shown = {{"es", "Principales"}, {"ru", "Главные"}};
        for (String[] locale : shown) {
            RuntimeEnvironment.setQualifiers(locale[0]);
            activity = Robolectric.buildActivity(FavoritesMainActivity.class).setup().get();
            assertEquals(locale[1], text(skinRow(0), R.id.category));
        }
    }

    @Test
    public void likeAddsOnceLocallyAndOnTheServer() throws Exception {
        // The server keeps its counts between runs, so the test reads them first and checks the
        // change rather than a fixed value.
        int carl = AppHost.serverLikes("saskinbase", "1");
        int smoke = AppHost.serverLikes("saskinbase", "2");

        skinRow(0).findViewById(R.id.like).performClick();
        skinRow(1).findViewById(R.id.like).performClick();
        // Waits for the like requests and runs their replies before anything is read.
        AppHost.awaitServer();

        // Row 0 had 12 likes and was not liked. After the click it is liked with 13, and the
        // server gains one. Row 1 stays at 30 with an unchanged server count, so its click added
        // nothing.
        assertEquals("1", AppHost.read("skins_id", "1", "likes"));
        assertEquals("13", AppHost.read("skins_id", "1", "likes_count"));
        assertEquals(carl + 1, AppHost.serverLikes("saskinbase", "1"));
        assertEquals("30", AppHost.read("skins_id", "2", "likes_count"));
        assertEquals(smoke, AppHost.serverLikes("saskinbase", "2"));
    }

    @Test
    public void favoriteToggleWritesToastsAndRefreshes() {
        // Unticking the first favorite writes 0 and shows the removal toast. The page reloads and
        // drops from 2 rows to 1.
        skinRow(0).findViewById(R.id.imageButton).performClick();
        assertEquals("0", AppHost.read("skins_id", "1", "favorites"));
        assertEquals(activity.getString(R.string.del_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(FavoritesSkinsActivity.class).getAdapter().getCount());

        ListView list = page(FavoritesSkinsActivity.class);
        // An adapter over all skins reaches position 2, skin id 3, which is not on the page; this
        // tests the adding direction.
        FavoritesSkinsIdAdapter all = new FavoritesSkinsIdAdapter(activity, R.layout.skins_item,
                new DBHelper(activity).getSkinsIdListData(), new String[]{}, new int[]{});
        all.getView(2, null, list).findViewById(R.id.imageButton).performClick();
        assertEquals("1", AppHost.read("skins_id", "3", "favorites"));
        assertEquals(activity.getString(R.string.add_favorites), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShownImageOrNothing() {
        // Sharing saves the shown image as image.png in the external pictures folder and sends it
        // in a chooser through the file provider. The text joins the textView1 value, the name and
        // the app's store page with newlines.
        skinRow(0).findViewById(R.id.imageView2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.pelravo.srfinder.fileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("0\nCarl Johnson\nhttps://play.google.com/store/apps/details?id=com.pelravo.srfinder",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.png").length() > 0);

        View bare = skinRow(1);
        ((ImageView) bare.findViewById(R.id.imageView1)).setImageDrawable(null);
        bare.findViewById(R.id.imageView2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void longPressOnFavoriteOpensFavorites() {
        // Takes the list's laid-out child rather than a skinRow view, because touch events must
        // reach an attached view.
        View box = page(FavoritesSkinsActivity.class).getChildAt(0).findViewById(R.id.imageButton);
        long down = SystemClock.uptimeMillis();
        // A down event, then idling the main looper for twice the long-press timeout, then an up
        // event makes the platform run the long-click handler rather than a click.
        box.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        box.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(FavoritesMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The long press is the whole gesture: it toggles nothing.
        assertEquals("1", AppHost.read("skins_id", "1", "favorites"));
    }

    @Test
    public void vehiclePageListsFavoriteVehicles() {
        ListView list = page(FavoritesVehiclesActivity.class);
        // Both favorite vehicles are listed.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Infernus", text(row, android.R.id.text1));
        assertEquals("411", text(row, android.R.id.text2));
    }
}
