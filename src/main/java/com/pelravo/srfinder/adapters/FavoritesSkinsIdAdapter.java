/*
 * Shows skin rows from a database cursor with image, id, name, model, a localized category, a like
 * count, a favorite checkbox and a like icon. Tapping the like icon records the like remotely
 * through ControllerApi and locally through DBHelper. The checkbox toggles the row's favorite
 * flag, a long press opens FavoritesMainActivity, and the share icon writes the shown bitmap to a
 * PNG and offers it through a chooser. Each local write is followed by a requery so the list
 * redraws from the updated cursor.
 */
package com.pelravo.srfinder.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelravo.srfinder.DBHelper;
import com.pelravo.srfinder.FavoritesMainActivity;
import com.pelravo.srfinder.R;
import com.pelravo.srfinder.api.ControllerApi;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FavoritesSkinsIdAdapter extends SimpleCursorAdapter {
    /**
     * Cursor shared by getView and its click handlers; getView moves it to the row being drawn
     * before reading.
     */
    Cursor c;
    Context context;
    LayoutInflater inflater;

    public FavoritesSkinsIdAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.c = c;
        this.context = context;


    }


    @Override
    public View getView(final int pos, View inView, ViewGroup parent) {

        View v = inView;
        if (v == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.skins_item, parent, false);
        }

        final ImageView skin_img = v.findViewById(R.id.imageView1);
        CheckBox favorites = v.findViewById(R.id.imageButton);

        ImageView like = v.findViewById(R.id.like);

        TextView skin_id = v.findViewById(R.id.textView1);
        TextView like_count = v.findViewById(R.id.textView18);
        TextView category = v.findViewById(R.id.category);
        ImageView share = v.findViewById(R.id.imageView2);
        TextView name = v.findViewById(R.id.name);
        TextView model = v.findViewById(R.id.model);

        // Rows are drawn in any order, so the cursor is moved to this row before any column is
        // read.
        c.moveToPosition(pos);
        // Category column depends on the localized "location" resource
        String category_column = null;
        // The location resource is read as an integer that selects the category column: 0 uses
        // view_category, 1 uses category_en and 2 uses category_es.
        int results = Integer.parseInt(context.getResources().getString(R.string.location));
        switch (results) {
            case 0:
                category_column = "view_category";
                break;
            case 2:
                category_column = "category_es";
                break;
            case 1:
                category_column = "category_en";
                break;
        }
        final String tablePosition = c.getString(c.getColumnIndex("_id"));
        String favorites_string = c.getString(c.getColumnIndex("favorites"));
        final String id = c.getString(c.getColumnIndex("nomer"));
        final String name_string = c.getString(c.getColumnIndex("name"));
        String category_string = c.getString(c.getColumnIndex(category_column));
        String model_string = c.getString(c.getColumnIndex("model"));
        final String img = c.getString(c.getColumnIndex("img"));

        String like_string = c.getString(c.getColumnIndex("likes"));
        final String like_count_string = c.getString(c.getColumnIndex("likes_count"));

        Picasso.get().load("https://skins-host.example/skins/gtasa/" + img).placeholder(R.drawable.placeholder).into(skin_img);
        // The favorites and likes columns hold "0" or "1" as text; a null or non-numeric value
        // makes parseInt throw NumberFormatException.
        final int favoriteChecked = Integer.parseInt(favorites_string);
        final int likeChecked = Integer.parseInt(like_string);
        // Both states are set on every draw because a recycled view still shows the previous row's
        // checkbox and icon.
        if (favoriteChecked == 1) {
            favorites.setChecked(true);
        } else {
            favorites.setChecked(false);
        }
        if (likeChecked == 1) {
            like.setImageResource(R.drawable.ic_favorite_black_24dp_like);
        } else {
            like.setImageResource(R.drawable.ic_favorite_black_24dp);
        }

        skin_id.setText(id);
        like_count.setText(like_count_string);
        like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    // likeChecked is captured at draw time, so a tap only ever adds a like;
                    // tapping a liked row does nothing. With likes_count "4", the row is stored
                    // with flag "1" and count "5".
                    if (likeChecked == 0) {
                        like.setImageResource(R.drawable.ic_favorite_black_24dp_like);
                        int row_id = Integer.parseInt(tablePosition);
                        int likes = Integer.parseInt(like_count_string) + 1;
                        // The row's _id and 1 are sent to ControllerApi before the local row is
                        // updated and the cursor requeried.
                        ControllerApi.setLikes(row_id, 1);
                        DBHelper.updateLike(tablePosition, "1", String.valueOf(likes));
                        c.requery();
                    }


            }
        });
        name.setText(name_string);
        model.setText(model_string);

        category.setText(category_string);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareSkin(context, skin_img, id, name_string);
            }
        });


        favorites.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String favorites_add = context.getResources().getString(R.string.add_favorites);
                String favorites_del = context.getResources().getString(R.string.del_favorites);
                // The choice uses the flag captured at draw time, not the checkbox, which has
                // already toggled itself on the click; setChecked then sets the new state
                // explicitly.
                if (favoriteChecked == 0) {
                    DBHelper.updateSkin(tablePosition, "1");
                    favorites.setChecked(true);
                    Toast.makeText(context, favorites_add, Toast.LENGTH_SHORT).show();
                    c.requery();
                } else {
                    DBHelper.updateSkin(tablePosition, "0");
                    favorites.setChecked(false);
                    Toast.makeText(context, favorites_del, Toast.LENGTH_SHORT).show();
                    c.requery();

                }

            }
        });
        // A long press opens the favorites screen.
        favorites.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(context, FavoritesMainActivity.class);
                context.startActivity(intent);
                // Returning true ends the gesture here, so the click does not also toggle.
                return true;
            }
        });


        return v;
    }

    /**
     * getView builds every row itself, so this delegate is not reached from getView.
     */
    @Override
    public void bindView(View v, Context context, Cursor c) {
        super.bindView(v, context, c);
    }

    /**
     * v is the row's skin ImageView; View.findViewById returns the view itself when its id
     * matches, so imageView is that same view.
     */
    private void shareSkin(Context context, View v, String id, String name) {
        Intent shareIntent;
        ImageView imageView = v.findViewById(R.id.imageView1);
        File imageFile = getLocalBitmapFile(imageView);
        String skin_share_title = context.getResources().getString(R.string.share_title);


        // When the image view holds no BitmapDrawable, getLocalBitmapFile returns null and nothing
        // is shared.
        if (imageFile != null) {


            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                Uri uri = FileProvider.getUriForFile(context, "com.pelravo.srfinder.fileProvider", imageFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, id + "\n" + name + "\n" + "https://play.google.com/store/apps/details?id=com.pelravo.srfinder");

            } else {

                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                shareIntent.putExtra(Intent.EXTRA_TEXT, id + "\n" + name + "\n" + "https://play.google.com/store/apps/details?id=com.pelravo.srfinder");

            }
            context.startActivity(Intent.createChooser(shareIntent, skin_share_title));

        }


    }

    /**
     * Returns null for a non-bitmap drawable; otherwise it writes the bitmap to image.png in the
     * app's external pictures folder, replacing the previous share's file each time.
     */
    public File getLocalBitmapFile(ImageView imageView) {

        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image in the app's external pictures directory
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image" + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch (IOException e) {
            // On an IOException the stack trace is printed and the File object is still returned.
            e.printStackTrace();
        }
        return file;
    }
}
