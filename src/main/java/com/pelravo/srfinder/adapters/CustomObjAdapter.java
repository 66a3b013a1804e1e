/*
 * Grid adapter that pairs labels with image file names, showing each cell's label, its 1-based
 * number, and an image Picasso loads from a fixed remote folder plus the file name.
 */
package com.pelravo.srfinder.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelravo.srfinder.R;
import com.squareup.picasso.Picasso;

public class CustomObjAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    String[] text;
    String[] imageId;
    View grid;

    public CustomObjAdapter(Context context, String[] text, String[] imageId) {
        this.text = text;
        this.context = context;
        this.imageId = imageId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count comes from imageId, so text needs at least as many entries or getView throws
        // ArrayIndexOutOfBoundsException.
        return imageId.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the image file name, and its id is just its position.
        return imageId[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled cell is reused; a new one is inflated only when none is given.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.grid_item_obj2, parent, false);

        } else {
            grid = convertView;
        }
        TextView textView = grid.findViewById(R.id.textView14);

        ImageView imageView = grid.findViewById(R.id.imageView);

       TextView numberView = grid.findViewById(R.id.textView3);
        textView.setText(text[position]);

        // Numbering starts at 1, so position 0 shows "1".
        numberView.setText(String.valueOf(position + 1));

        // Picasso loads in the background; a new request on a recycled ImageView cancels that
        // view's earlier one, so an old image cannot land in the reused cell.
        Picasso.get().load("https://www.skins-host.example/skins/gtasa/objects/" + imageId[position]).into(imageView);



        return grid;
    }
}
