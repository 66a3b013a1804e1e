/*
 * Builds the favorite vehicles page as a two-line list. A platform SimpleCursorAdapter takes the
 * rows from getCarsFavorites(1) and binds two columns to the platform's text1 and text2 views.
 */
package com.pelravo.srfinder;

import android.os.Bundle;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.ListFragment;

/**
 * The vehicles page of FavoritesMainActivity: every vehicle whose favorites is 1, name and id.
 */
public class FavoritesVehiclesActivity extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBHelper dbHelper = new DBHelper(getActivity());
        // Flag 0 registers no content observer, so the rows stay as the cursor held them when the
        // page was made. In FavoritesTest, text1 shows the vehicle's name and text2 shows a number
        // such as 411.
        setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2,
                dbHelper.getCarsFavorites(1),
                new String[]{DBHelper.CARSLIST_COLUMN_TEXT, DBHelper.CARSLIST_COLUMN_NAME},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }
}
