/*
 * Builds the launcher screen from the local database, then starts background work. onCreate wires
 * the favorites button and fills the colours list from getColorsFavorite. It then copies the
 * image-object rows into two arrays for the grid. Only after that does it run InstalModel's
 * first-start step and ControllerApi's two like fetches, whose results MainActivityTest sees as
 * updated skin and car like counts.
 */
package com.pelravo.srfinder;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelravo.srfinder.adapters.ColorsFavoriteCursorAdapter;
import com.pelravo.srfinder.adapters.CustomObjAdapter;
import com.pelravo.srfinder.api.ControllerApi;
import com.pelravo.srfinder.vmodel.InstalModel;

/**
 * The launcher: favorite colours, the objects grid and the way to the favorites screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        findViewById(R.id.favorites_button).setOnClickListener(
                v -> startActivity(new Intent(this, FavoritesMainActivity.class)));

        DBHelper dbHelper = new DBHelper(this);
        ListView colors = findViewById(R.id.colors_list);
        colors.setAdapter(new ColorsFavoriteCursorAdapter(this, R.layout.colors_favorite_item,
                dbHelper.getColorsFavorite(), new String[]{}, new int[]{}));

        Cursor objects = dbHelper.getImgObjData();
        // Both arrays are sized to the row count and filled at the cursor's position, so text[i]
        // and imageId[i] always come from the same row. moveToNext starts before the first row,
        // which means an empty cursor leaves both arrays empty.
        String[] text = new String[objects.getCount()];
        String[] imageId = new String[objects.getCount()];
        while (objects.moveToNext()) {
            text[objects.getPosition()] = objects.getString(objects.getColumnIndex(DBHelper.IMAGEOBJECTS_TEXT));
            imageId[objects.getPosition()] = objects.getString(objects.getColumnIndex(DBHelper.IMAGEOBJECTS_NAME));
        }
        objects.close();
        GridView grid = findViewById(R.id.objects_grid);
        grid.setAdapter(new CustomObjAdapter(this, text, imageId));

        // After the lists: on a first run InstalModel copies the bundled database again.
        new ViewModelProvider(this).get(InstalModel.class).loadData(this);
        ControllerApi.getAllLikes(this, 1);
        ControllerApi.getAllLikes(this, 2);
    }
}
