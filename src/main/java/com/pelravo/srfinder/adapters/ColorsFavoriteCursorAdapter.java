/*
 * Lists saved favorite colors from a database cursor, showing each row's 1-based position, its
 * name and color string, and a background painted with the parsed color. A button on each row
 * opens a popup menu whose actions call DBHelper to duplicate the row, edit it through a dialog,
 * or delete it. Each of these actions then requeries the cursor so the list redraws from fresh
 * data. The cursor is shared by getView and every click handler, so each reader first moves it to
 * the row it needs by the captured position.
 */
package com.pelravo.srfinder.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.pelravo.srfinder.DBHelper;
import com.pelravo.srfinder.R;

public class ColorsFavoriteCursorAdapter extends SimpleCursorAdapter {
    /**
     * Shared cursor whose position is left wherever the last reader put it, which is why getView
     * and each handler call moveToPosition before reading.
     */
    Cursor c;
    Context context;
    LayoutInflater inflater;
    /**
     * These static fields are overwritten on every getView call, so they hold the values of
     * whichever row was drawn last, for every instance; a menu keeps its own row's name and color.
     */
    public static String id;
    public static String name;
    public static String color;
    /**
     * Holds only the button of the most recently drawn row; each row's listener is attached to
     * that row's own button at draw time.
     */
    ImageButton contextMenu;

    public ColorsFavoriteCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.c = c;
        this.context = context;
        c.moveToFirst();

    }


    @Override
    public View getView(final int pos, View inView, ViewGroup parent) {
        // Rows are drawn in any order as the list scrolls, so the cursor must be moved to this row
        // before its columns are read.
        c.moveToPosition(pos);

        View v = inView;
        // A recycled row view is reused as is; only a missing one is inflated, and the lookups
        // below work on both.
        if (v == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.colors_favorite_item, parent, false);
        }


        TextView position = v.findViewById(R.id.position);
        TextView name_favorite_color = v.findViewById(R.id.name_favorite_color);
        TextView color_favorite_color = v.findViewById(R.id.color_favorite_color);
        LinearLayout layout = v.findViewById(R.id.color_item_layout_background);


        // Assigning the static fields here means a menu action would use the last-drawn row; the
        // click handler reads its own row for that reason.
        id = c.getString(c.getColumnIndex("_id"));
        name = c.getString(c.getColumnIndex("name"));
        color_favorite_color.setText(color = c.getString(c.getColumnIndex("color")));

        name_favorite_color.setText(name);
        // pos is zero-based but shown 1-based, so the first row (pos 0) displays "1".
        position.setText(String.valueOf(pos + 1));


        // Color.parseColor accepts strings such as "#RRGGBB"; one it cannot parse throws, the
        // color text is replaced by the error string, and the background is left as it was.
        try {
            layout.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
            color_favorite_color.setText(R.string.error);
        }

        contextMenu = v.findViewById(R.id.imageButton2);
        contextMenu.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                // moveToPosition returns false when pos is past the end of the cursor, for example
                // after a requery removed rows, and then no menu is shown.
                if (c.moveToPosition(pos)) {
                    id = c.getString(c.getColumnIndex("_id"));
                    // These locals shadow the static fields, so the menu acts on this row's name
                    // and color even if other rows are drawn before an item is chosen.
                    final String name = c.getString(c.getColumnIndex("name"));
                    final String color = c.getString(c.getColumnIndex("color"));


                    PopupMenu popupMenu = new PopupMenu(context, v);
                    popupMenu.inflate(R.menu.color_favorite_item_menu);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.menu1:
                                    // Inserts a new favorite with the same name and color, then
                                    // requeries so the copy appears in the list.
                                    DBHelper.addFavoriteColor(name, color);
                                    c.requery();
                                    return true;

                                case R.id.menu2:

                                    // Builds an edit dialog prefilled with this row's name and
                                    // color.
                                    LayoutInflater li = LayoutInflater.from(context);
                                    final View promptsView = li.inflate(R.layout.text_entry, null);

                                    final EditText nameInput = promptsView.findViewById(R.id.EditText1);
                                    final EditText colorInput = promptsView.findViewById(R.id.EditText2);
                                    nameInput.setTextColor(context.getResources().getColor(R.color.colorWhite));
                                    colorInput.setTextColor(context.getResources().getColor(R.color.colorWhite));
                                    promptsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    nameInput.setText(name, TextView.BufferType.EDITABLE);
                                    colorInput.setText(color, TextView.BufferType.EDITABLE);

                                    String edit = context.getResources().getString(R.string.edit);
                                    String saveColor = context.getResources().getString(R.string.saveColor);
                                    String cancel = context.getResources().getString(R.string.cancel);
                                    AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                                    myAlertDialog.setIcon(R.drawable.ic_launcher)
                                            .setTitle(edit)
                                            .setView(promptsView)
                                            .setPositiveButton(saveColor, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // The _id is read again at save time because the
                                                    // cursor may have moved while the dialog was open;
                                                    // any exception from the lookup or update is printed
                                                    // and the list is still requeried.
                                                    try {
                                                        c.moveToPosition(pos);
                                                        id = c.getString(c.getColumnIndex("_id"));
                                                        DBHelper.editFavoriteColor(id, nameInput.getText().toString(), colorInput.getText().toString());

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    c.requery();
                                                    // Both fields are cleared after Save and after
                                                    // Cancel.
                                                    nameInput.setText("", TextView.BufferType.EDITABLE);
                                                    colorInput.setText("", TextView.BufferType.EDITABLE);
                                                }
                                            })
                                            .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    nameInput.setText("", TextView.BufferType.EDITABLE);
                                                    colorInput.setText("", TextView.BufferType.EDITABLE);
                                                }
                                            });
                                    myAlertDialog.show();

                                    return true;

                                case R.id.menu3:
                                    // The row is deleted by its _id, and the cursor is requeried
                                    // only when it could be positioned on this row.
                                    if (c.moveToPosition(pos)) {
                                        id = c.getString(c.getColumnIndex("_id"));
                                        DBHelper.delFavoriteColor(id);
                                        c.requery();
                                    }
                                    return true;
                                default:
                                    // Returning false leaves unrecognised menu items to other
                                    // handlers.
                                    return false;
                            }
                        }
                    });
                    popupMenu.show();

                }

            }
        });


        return v;
    }


    /**
     * Replaces only this class's field, which getView and the handlers read; getCount comes from
     * the base class and uses the cursor passed to the constructor.
     */
    public void setCursor(Cursor c) {
        this.c = c;
    }

    /**
     * getView builds every row itself without calling the base implementation, so this delegate is
     * not reached from getView.
     */
    @Override
    public void bindView(View v, Context context, Cursor c) {
        super.bindView(v, context, c);
    }

}
