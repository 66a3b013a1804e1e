/*
 * Builds the favorite skins list page. onCreate opens a DBHelper, asks it for the skins with
 * favorites 1, and passes that cursor to FavoritesSkinsIdAdapter, which draws each row with the
 * skins_item layout.
 */
package com.pelravo.srfinder;

import android.os.Bundle;

import androidx.fragment.app.ListFragment;

import com.pelravo.srfinder.adapters.FavoritesSkinsIdAdapter;

/**
 * The skins page of FavoritesMainActivity: every skin whose favorites is 1.
 */
public class FavoritesSkinsActivity extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DBHelper dbHelper = new DBHelper(getActivity());
        setListAdapter(new FavoritesSkinsIdAdapter(getActivity(), R.layout.skins_item,
                dbHelper.getSkinsFavorites(1), new String[]{}, new int[]{}));
    }
}
