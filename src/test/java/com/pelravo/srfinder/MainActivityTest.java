/*
 * Tests the launcher screen: the database install, the likes sync with the server, the colour rows
 * and their popup menu, and the objects grid. start clears InstalModel's first-run flag before
 * each test. launch builds MainActivity only when a test calls it, so a test can change the
 * database or the server first. menu opens a row's popup and calls the chosen item's listener
 * directly.
 */
package com.pelravo.srfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView colors;

    @Before
    public void start() {
        AppHost.createProviders();
        // InstalModel's first-run copy has its own test; here it must not overwrite the likes.
        MyApp.getSharedPreferences().edit().putBoolean("firstrun_1.0", false).commit();
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        colors = activity.findViewById(R.id.colors_list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View colorRow(int position) {
        return colors.getAdapter().getView(position, null, colors);
    }

    /**
     * Item ids used below: menu1 duplicates a colour, menu2 edits it and menu3 deletes it.
     */
    private void menu(int position, int item) {
        colorRow(position).findViewById(R.id.imageButton2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void startInstallsTheDatabaseSyncsLikesAndOpensFavorites() throws Exception {
        // Sends salikes requests for skin 3 and car 2 before launch. After the sync, each local
        // likes_count must equal whatever the server then reports.
        AppHost.api().setData("salikes", "3", "saskinbase").execute();
        AppHost.api().setData("salikes", "2", "sacarbase").execute();
        launch();
        AppHost.awaitServer();

        // A file of non-zero length shows the bundled database was copied into place.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir().getPath() + "srf.sqlite");
        assertTrue(db.length() > 0);
        assertEquals(String.valueOf(AppHost.serverLikes("saskinbase", "3")), AppHost.read("skins_id", "3", "likes_count"));
        assertEquals(String.valueOf(AppHost.serverLikes("sacarbase", "2")), AppHost.read("cars_id", "2", "likes_count"));
        assertEquals(3, colors.getAdapter().getCount());
        assertEquals(3, ((GridView) activity.findViewById(R.id.objects_grid)).getAdapter().getCount());

        activity.findViewById(R.id.favorites_button).performClick();
        assertEquals(FavoritesMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colourRowsShowPositionNameColourAndErrorForBadColour() {
        // Adds a row whose colour string cannot be parsed before launch. Its row must show the
        // error string in the colour field.
        DBHelper.addFavoriteColor("Broken", "not a colour");
        launch();

        View row = colorRow(0);
        // The position is one-based, so row 0 shows 1.
        assertEquals("1", text(row, R.id.position));
        assertEquals("Sky", text(row, R.id.name_favorite_color));
        assertEquals("#2A77A1", text(row, R.id.color_favorite_color));
        // The row's background is a ColorDrawable holding the parsed colour.
        assertEquals(Color.parseColor("#2A77A1"),
                ((ColorDrawable) row.findViewById(R.id.color_item_layout_background).getBackground()).getColor());

        View broken = colorRow(3);
        assertEquals("4", text(broken, R.id.position));
        assertEquals("Broken", text(broken, R.id.name_favorite_color));
        assertEquals(activity.getString(R.string.error), text(broken, R.id.color_favorite_color));
    }

    @Test
    public void colourMenuDuplicatesAndDeletes() {
        launch();

        // Duplicating row 1 appends a copy at the end: 3 rows become 4, and position 3 holds the
        // copy's name and colour.
        menu(1, R.id.menu1);
        assertEquals(4, colors.getAdapter().getCount());
        assertEquals("Grass", text(colorRow(3), R.id.name_favorite_color));
        assertEquals("#3E8E41", text(colorRow(3), R.id.color_favorite_color));

        // Deleting row 0 reloads the list, so the old row 1 comes first and id 1 is gone from the
        // table.
        menu(0, R.id.menu3);
        assertEquals(3, colors.getAdapter().getCount());
        assertEquals("Grass", text(colorRow(0), R.id.name_favorite_color));
        assertNull(AppHost.read("colors_favorite", "1", "name"));
    }

    @Test
    public void colourEditSavesOnSaveAndWritesNothingOnCancel() {
        launch();

        // The edit dialog opens filled with the row's current name and colour.
        menu(0, R.id.menu2);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.EditText1);
        EditText colour = dialog.findViewById(R.id.EditText2);
        assertEquals("Sky", name.getText().toString());
        assertEquals("#2A77A1", colour.getText().toString());
        name.setText("Sea");
        colour.setText("#0000FF");
        // Idling the main looper runs the work posted by the Save click before the table and the
        // refreshed row are read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sea", AppHost.read("colors_favorite", "1", "name"));
        assertEquals("#0000FF", text(colorRow(0), R.id.color_favorite_color));

        menu(1, R.id.menu2);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.EditText1)).setText("Changed");
        // Cancel keeps the stored name even though the field was changed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Grass", AppHost.read("colors_favorite", "2", "name"));
    }

    @Test
    public void objectsGridShowsLabelsAndOneBasedIndex() {
        launch();
        GridView grid = activity.findViewById(R.id.objects_grid);

        // Cell 2 shows its label and the one-based number 3. getItem returns the image file name,
        // not the label.
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Money bag", text(cell, R.id.textView14));
        assertEquals("3", text(cell, R.id.textView3));
        assertEquals("1550.jpg", grid.getAdapter().getItem(2));
    }
}
