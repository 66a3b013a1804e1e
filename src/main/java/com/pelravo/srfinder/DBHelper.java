/*
 * Gives the app access to a prebuilt SQLite file shipped in assets. Construction copies the asset
 * into the app's files directory when no file is at the target path, then opens that file
 * read-write into the static myDataBase. Every query and update method here uses myDataBase. Read
 * methods return Cursors over whole tables, over rows whose column equals a number, or over LIKE
 * searches on a tag column, and static writers change favorites, likes and saved colors. Because
 * myDataBase and mycontext are static, the writers need some DBHelper to have been constructed
 * first. Most of them build and close their own helper around the write.
 */
package com.pelravo.srfinder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Replaced by the app's files directory in the constructor before any path is built from it.
     * Every file path in this class is DB_PATH + DB_NAME.
     */
    private static String DB_PATH = "/data/data/com.pelravo.srfinder/databases/";
    private static final String DB_NAME = "srf.sqlite";
    /**
     * Passed to SQLiteOpenHelper. Raising it makes the next getReadableDatabase or
     * getWritableDatabase call run onUpgrade, which copies the asset again. Changing it after a
     * helper is built has no effect on that helper.
     */
    public static int DB_VERSION = 3;
    /**
     * One handle shared by all instances. open() either replaces it or takes another reference on
     * it, and close() gives up one reference, so the static writers depend on the count staying
     * balanced.
     */
    public static SQLiteDatabase myDataBase;
    private static final String IMAGEOBJECTS_TABLE = "image_objects";

    private static final String SKINSLIST_TABLE1 = "skins_id";
    private static final String SKINSLIST_MTA_TABLE1 = "skins_id_mta";

    private static final String CARSLIST_TABLE1 = "cars_id";

    private static final String IDLIST_MENU1 = "idlistmenu";
    private static final String COLORS_MENU1 = "colors";
    private static final String OBJECTSGROUP_TABLE1 = "objmenu";
    private static final String OBJECTSCHILD_TABLE1 = "objects";
    private static final String WEAPONS_TABLE1 = "weapons";
    private static final String RP_TABLE1 = "roleplay";
    private static final String WEATHER_TABLE = "weather";
    private static final String CHEATS_TABLE = "cheats_sp";
    private static final String COLORFAVORITE_TABLE = "colors_favorite";
    private static final String INTERIORS_TABLE = "interiors";

    /**
     * Set by every constructor, so it holds the context of the most recently built helper. The
     * static writers pass it to new DBHelper instances.
     */
    public static Context mycontext;

    /**
     * Opens the file, first copying it from assets if it does not exist yet.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mycontext = context;
        // Must be set before checkdatabase, createdatabase and open run, because all three build
        // their path from it.
        DB_PATH = context.getFilesDir().getPath();
        // Only checks that a file exists. A file that exists but is not a database reaches open()
        // and makes it throw.
        if (checkdatabase()) {
            open();
        } else {
            System.out.println("База данных не существует!");
            // If the copy fails there is no file at the path, or a partial copy has been deleted,
            // so the open() below throws.
            createdatabase();
            open();
        }
    }


    /**
     * Left empty because the tables come from the copied asset file opened into myDataBase, not
     * from the database this helper opens by name.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    public void createdatabase() {
        // Checked again so that calling createdatabase when the file already exists does nothing.
        boolean dbexist = checkdatabase();
        if (!dbexist) {
            // Opens, or creates, the database that SQLiteOpenHelper manages under DB_NAME, running
            // onCreate or onUpgrade as its version requires. The returned handle is discarded.
            this.getReadableDatabase();
            copydatabase();
        }
    }

    public boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("База данных не существует!");
        }
        return checkdb;
    }

    /**
     * Copies assets/srf.sqlite to DB_PATH + DB_NAME, replacing any file already there. An
     * IOException is only printed, so callers cannot tell whether the copy failed; a partly written
     * file is deleted, so that the next construction copies it again.
     */
    public void copydatabase() {
        Log.i("Database",
                "Новая база данных копируется на устройство!");

        // Copies in 1024-byte chunks until read returns -1 at end of stream. For example, a
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        OutputStream myOutput = null;
        int length;
        InputStream myInput = null;
        try {
            myInput = mycontext.getAssets().open(DB_NAME);
            myOutput = new FileOutputStream(DB_PATH + DB_NAME);
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();
            Log.i("Database",
                    "Новая база данных скопирована на устройство.");

        } catch (IOException e) {

            e.printStackTrace();
            try {
                if (myInput != null) myInput.close();
                if (myOutput != null) myOutput.close();
            } catch (IOException ignored) {
            }
            if (myOutput != null) new File(DB_PATH + DB_NAME).delete();

        }
    }

    /**
     * Opens read-write. A shared handle already open on this file is kept and counts one more
     * helper using it. It throws if the file is missing or is not a database.
     */
    public void open() throws SQLException {
        if (myDataBase != null && myDataBase.isOpen() && myDataBase.getPath().equals(DB_PATH + DB_NAME))
            myDataBase.acquireReference();
        else
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * myDataBase is static and shared: this releases this helper's use of it, and the handle closes
     * once no helper uses it any more.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        // Closes the database that SQLiteOpenHelper opened through getReadableDatabase or
        // getWritableDatabase, which is separate from myDataBase.
        super.close();
    }

    // Набор полей для таблицы IMAGEOBJECTS_TABLE
    public static final String IMAGEOBJECTS_ID = "_id";
    public static final String IMAGEOBJECTS_NAME = "name";
    public static final String IMAGEOBJECTS_TEXT = "text";

    /**
     * Returns every column and row of the table. The caller owns the returned Cursor and must
     * close it, as with every Cursor returned below.
     */
    public Cursor getImgObjData() {
        return (myDataBase.query(IMAGEOBJECTS_TABLE, null, null, null, null, null, null));
    }

    // Набор полей для таблицы SKINSLIST_TABLE1
    public static final String SKINSLIST_COLUMN_ID = "_id";
    public static final String SKINSLIST_COLUMN_NAME = "name";
    public static final String SKINSLIST_COLUMN_TAG = "tag";
    public static final String SKINSLIST_COLUMN_IMG = "img";
    public static final String SKINSLIST_COLUMN_SPINNER = "category";
    public static final String SKINSLIST_COLUMN_FAVORITES = "favorites";
    public static final String SKINSLIST_COLUMN_LIKES = "likes";
    public static final String SKINSLIST_COLUMN_LIKES_COUNT = "likes_count";
    public static final String SKINSLIST_COLUMN_IDS = "nomer";
    public static final String SKINSLIST_COLUMN_SEX = "sex";
    public static final String SKINSLIST_COLUMN_MODEL = "model";

    /**
     * Holds the column "view_category". The filter in getSkinsClassData uses
     * SKINSLIST_COLUMN_SPINNER instead, which is the column "category".
     */
    public static final String SKINSLIST_COLUMN_CATEGORY = "view_category";
    public static final String SKINSLIST_COLUMN_CATEGORY_EN = "category_en";
    public static final String SKINSLIST_COLUMN_CATEGORY_ES = "category_es";


    public Cursor getSkinsIdListData() {
        return (myDataBase.query(SKINSLIST_TABLE1, null, null, null, null, null, null));
    }

    public Cursor getSkinsClassData(int where) {
        // Builds the selection by concatenating the int, so where = 4 gives "category = 4".
        // Because the argument is an int, only digits and a minus sign can enter the SQL.
        return (myDataBase.query(SKINSLIST_TABLE1, null, SKINSLIST_COLUMN_SPINNER + " = " + where, null, null, null, null));
    }

    public Cursor getSkinsMTAClassData() {
        return (myDataBase.query(SKINSLIST_MTA_TABLE1, null, null, null, null, null, null));
    }

    // Набор полей для таблицы CARSLIST_TABLE1
    public static final String CARSLIST_COLUMN_ID = "_id";
    /**
     * This constant names the column "id" and CARSLIST_COLUMN_TEXT names "name". The update
     * methods match rows on "_id", not on either of these.
     */
    public static final String CARSLIST_COLUMN_NAME = "id";
    public static final String CARSLIST_COLUMN_TAG = "findtag";
    public static final String CARSLIST_COLUMN_TEXT = "name";
    public static final String CARSLIST_COLUMN_IMG = "img";
    public static final String CARSLIST_COLUMN_SPINNER = "spinner_id";
    public static final String CARSLIST_COLUMN_SPINNER2 = "spinner_id2";
    public static final String CARSLIST_COLUMN_FAVORITES = "favorites";
    public static final String CARSLIST_COLUMN_LIKES = "likes";
    public static final String CARSLIST_COLUMN_LIKES_COUNT = "likes_count";
    public static final String CARSLIST_COLUMN_MODEL = "model";
    public static final String CARSLIST_COLUMN_TUNING = "tuning";
    public static final String CARSLIST_COLUMN_CATEGORY = "category";
    public static final String CARSLIST_COLUMN_CATEGORY_EN = "category_en";
    public static final String CARSLIST_COLUMN_CATEGORY_ES = "category_es";

    public Cursor getCarsIdListData() {
        return (myDataBase.query(CARSLIST_TABLE1, null, null, null, null, null, null));
    }

    public Cursor getCarsClassData(int where) {
        // Filters on "spinner_id" only, not on spinner_id2 or category. For example, where = 3
        // gives "spinner_id = 3".
        return (myDataBase.query(CARSLIST_TABLE1, null, CARSLIST_COLUMN_SPINNER + " = " + where, null, null, null, null));
    }

    // Набор полей для таблицы IDLIST_MENU1
    public static final String IDLIST_COLUMN_ID = "_id";
    public static final String IDLIST_COLUMN_TEXT = "name";

    public Cursor getIdListMenuData() {
        return (myDataBase.query(IDLIST_MENU1, null, null, null, null, null, null));
    }

    // Набор полей для таблицы OBJECTSGROUP_TABLE1
    public static final String OBJECTSGROUP_COLUMN_ID1 = "_id";
    public static final String OBJECTSGROUP_COLUMN_NAME = "name";

    public Cursor getObjGroup() {
        return (myDataBase.query(OBJECTSGROUP_TABLE1, null, null, null, null, null, null));
    }

    // Набор полей для таблицы OBJECTSCHILD_TABLE1
    public static final String OBJECTSCHILD_COLUMN_ID1 = "_id";
    public static final String OBJECTSCHILD_COLUMN_NAME = "name";
    public static final String OBJECTSCHILD_COLUMN_NUMBER = "number";
    public static final String OBJECTSCHILD_COLUMN_GROUP = "objmenu";

    public Cursor getObjectsData(long n) {
        // The long is concatenated directly, so n = 12 gives "objmenu = 12". The column shares its
        // text with the objmenu group table.
        return (myDataBase.query(OBJECTSCHILD_TABLE1, null, OBJECTSCHILD_COLUMN_GROUP + " = " + n, null, null, null, null));
    }

    public Cursor getSexData(int n) {
        // Selects skins by the numeric "sex" column. For example, n = 0 gives "sex = 0".
        return (myDataBase.query(SKINSLIST_TABLE1, null, SKINSLIST_COLUMN_SEX + " = " + n, null, null, null, null));
    }

    //Набор полей для таблицы WEAPONS_TABLE1
    public static final String WEAPONS_COLUMN_ID = "id";
    public static final String WEAPONS_COLUMN_ID1 = "_id";
    public static final String WEAPONS_COLUMN_NAME = "name";
    public static final String WEAPONS_COLUMN_NAMER = "namer";
    public static final String WEAPONS_COLUMN_TAG = "tag";
    public static final String WEAPONS_COLUMN_IMG = "img";
    public static final String WEAPONS_COLUMN_MOD = "model";

    public Cursor getWeapons() {
        return myDataBase.query(WEAPONS_TABLE1, null, null, null, null, null, null);
    }

    //Набор полей для таблицы RP_TABLE1
    public static final String RP_COLUMN_ID1 = "_id";
    public static final String RP_COLUMN_NAME = "name";
    public static final String RP_COLUMN_NAME_EN = "name_en";
    public static final String RP_COLUMN_TAG = "tag";
    public static final String RP_COLUMN_TEXT = "text";
    public static final String RP_COLUMN_TEXT_EN = "text_en";
    public static final String RP_COLUMN_TEXT_ES = "text_es";

    public Cursor getRP() {
        return myDataBase.query(RP_TABLE1, null, null, null, null, null, null);
    }

    //Набор полей для таблицы COLORS_MENU1
    public static final String COLORS_COLUMN_ID = "_id";
    public static final String COLORS_COLUMN_NAME = "name";

    public Cursor getColors() {
        return myDataBase.query(COLORS_MENU1, null, null, null, null, null, null);
    }

    public Cursor getSkinsFavorites(int i) {
        // Matches rows whose favorites column equals i. For example, i = 1 gives "favorites = 1".
        // getCarsFavorites below does the same on cars_id.
        return (myDataBase.query(SKINSLIST_TABLE1, null, SKINSLIST_COLUMN_FAVORITES + " = " + i, null, null, null, null));
    }

    public Cursor getCarsFavorites(int i) {
        return (myDataBase.query(CARSLIST_TABLE1, null, CARSLIST_COLUMN_FAVORITES + " = " + i, null, null, null, null));
    }

    public Cursor getTopSkins(String topnumskins) {
        // Sorts by likes_count, highest first, and passes the string as the SQL LIMIT. "10"
        // returns at most ten rows, and null returns every row sorted.
        return (myDataBase.query(SKINSLIST_TABLE1, null, null, null, null, null, SKINSLIST_COLUMN_LIKES_COUNT + " DESC", topnumskins));
    }

    public Cursor getTopCars(String topnumcars) {
        // The skins constant and CARSLIST_COLUMN_LIKES_COUNT both hold "likes_count", so this
        // sorts the cars table by its own likes_count column.
        return (myDataBase.query(CARSLIST_TABLE1, null, null, null, null, null, SKINSLIST_COLUMN_LIKES_COUNT + " DESC", topnumcars));
    }

    //Набор полей для таблицы WEATHER_TABLE
    public static final String WEATHER_COLUMN_ID = "_id";
    public static final String WEATHER_COLUMN_NAME = "name";
    public static final String WEATHER_COLUMN_IMG1 = "morning";
    public static final String WEATHER_COLUMN_IMG2 = "day";
    public static final String WEATHER_COLUMN_IMG3 = "evening";
    public static final String WEATHER_COLUMN_IMG4 = "night";

    public Cursor getWeather() {
        return (myDataBase.query(WEATHER_TABLE, null, null, null, null, null, null));
    }

    //Набор полей для таблицы CHEATS_TABLE
    public static final String CHEATS_ID = "_id";
    public static final String CHEATS_NAME = "name";
    public static final String CHEATS_TEXT = "text";
    public static final String CHEATS_TEXT_EN = "text_en";
    public static final String CHEATS_TEXT_ES = "text_es";
    public static final String CHEATS_IMG = "img";

    public Cursor getCheats() {
        return (myDataBase.query(CHEATS_TABLE, null, null, null, null, null, null));
    }

    //Набор полей для таблицы COLORFAVORITE_TABLE
    public static final String COLORFAVORITE_ID = "_id";
    public static final String COLORFAVORITE_NAME = "name";
    public static final String COLORFAVORITE_COLOR = "color";

    public Cursor getColorsFavorite() {
        return (myDataBase.query(COLORFAVORITE_TABLE, null, null, null, null, null, null));
    }

    //Набор полей для таблицы INTERIORS_TABLE
    public static final String INTERIORS_COLUMN_ID = "_id";
    public static final String INTERIORS_COLUMN_NAME = "name";
    public static final String INTERIORS_COLUMN_NAME_EN = "name_en";
    public static final String INTERIORS_COLUMN_IMG = "img";
    public static final String INTERIORS_COLUMN_IDTEXT = "id";
    public static final String INTERIORS_COLUMN_COORDINATES = "cordinates";

    public Cursor getInteriors() {
        return (myDataBase.query(INTERIORS_TABLE, null, null, null, null, null, null));
    }

    //Поиск RP
    String SearchResultRP = "SELECT * FROM roleplay AS t1 WHERE t1.tag LIKE '%' || ? || '%';";

    public Cursor fetchRecordsByQueryRP(String query) {
        // The user text is bound as a parameter and wrapped in '%' by SQL concatenation, so "taxi"
        // becomes "%taxi%" and matches any tag containing it. An empty query matches every
        // non-null tag, and % or _ typed by the user still act as wildcards.
        return myDataBase.rawQuery(SearchResultRP, new String[]{query});
    }

    //Poisk Weapons
    String SearchResultWeapons = "SELECT * FROM weapons AS t1 WHERE t1.tag LIKE '%' || ? || '%';";
    public Cursor fetchRecordsByQueryWeapons(String query) {
        // Same pattern search as fetchRecordsByQueryRP, on the weapons table's tag column.
        return myDataBase.rawQuery(SearchResultWeapons, new String[]{query});
    }

    //Poisk Skins
    String SearchResult = "SELECT * FROM skins_id AS t1 WHERE t1.tag LIKE '%' || ? || '%';";
    public Cursor fetchRecordsByQuery(String query) {
        // Same pattern search on skins_id.tag.
        return myDataBase.rawQuery(SearchResult, new String[]{query});
    }

    //Poisk Cars
    String SearchResultCars = "SELECT * FROM cars_id AS t1 WHERE t1.findtag LIKE '%' || ? || '%';";
    public Cursor fetchRecordsByQueryCars(String query) {
        // Same pattern search, but on the cars table's findtag column rather than a tag column.
        return myDataBase.rawQuery(SearchResultCars, new String[]{query});
    }

    //Poisk Cheats
    String SearchResultCheats = "SELECT * FROM cheats_sp AS t1 WHERE t1.tag LIKE '%' || ? || '%';";
    public Cursor fetchRecordsByQueryCheats(String query) {
        // Same pattern search on cheats_sp.tag.
        return myDataBase.rawQuery(SearchResultCheats, new String[]{query});
    }

    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, Object groupBy, Object having,
                        Object orderBy) {
        // The Object arguments are cast to String, so null passes through but any non-String value
        // throws ClassCastException.
        return myDataBase.query(table, columns, selection, selectionArgs, (String) groupBy,
                (String) having, (String) orderBy);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("SQLite",
                "Обновляемся с версии " + oldVersion + " на версию " + newVersion);

      // Runs inside getReadableDatabase or getWritableDatabase when the managed database's version
      // is below DB_VERSION, for example 2 against 3. It copies the asset over DB_PATH + DB_NAME
      // and does not use the db argument.
      copydatabase();
    }

    //Обновление базы данных
    public static int updateSkin(String id, String favorites) {
        // The constructor needs mycontext to be non-null, so a helper must have been built
        // earlier. Building this one opens myDataBase or takes another reference on it.
        DBHelper dbHelper = new DBHelper(mycontext);
        // The returned handle is unused, but the call can trigger onUpgrade, and so an asset copy,
        // before the update runs.
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SKINSLIST_COLUMN_FAVORITES, favorites);
        // Returns the number of rows changed, which is 0 when no row has that _id. String.valueOf
        // turns a null id into the text "null".
        int updCount = myDataBase.update(SKINSLIST_TABLE1, cv, SKINSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        // Gives up the reference that this method's constructor took on myDataBase.
        dbHelper.close();
        return updCount;
    }

    public static int updateVehicle(String id, String favorites) {
        // Same sequence as updateSkin, writing the favorites column of cars_id.
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(CARSLIST_COLUMN_FAVORITES, favorites);
        int updCount = myDataBase.update(CARSLIST_TABLE1, cv, CARSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        dbHelper.close();
        return updCount;
    }

    public static int updateLike(String id, String likes, String likecount) {
        // Writes likes and likes_count in a single update of one skins row.
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SKINSLIST_COLUMN_LIKES, likes);
        cv.put(SKINSLIST_COLUMN_LIKES_COUNT, likecount);
        int updCount = myDataBase.update(SKINSLIST_TABLE1, cv, SKINSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        dbHelper.close();
        return updCount;
    }

    /**
     * Cars counterpart of updateLike, writing likes and likes_count on cars_id.
     */
    public static int updateLikeCar(String id, String likes, String likecount) {
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(CARSLIST_COLUMN_LIKES, likes);
        cv.put(CARSLIST_COLUMN_LIKES_COUNT, likecount);
        int updCount = myDataBase.update(CARSLIST_TABLE1, cv, CARSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
        dbHelper.close();
        return updCount;
    }

    /**
     * This method neither opens nor closes anything, so a helper must have opened myDataBase
     * first.
     */
    public static int MainUpdateLike(String id, String likes) {
        // Writes only likes_count, whereas updateLike also writes likes.
        ContentValues cv = new ContentValues();
        cv.put(SKINSLIST_COLUMN_LIKES_COUNT, likes);
        return myDataBase.update(SKINSLIST_TABLE1, cv, SKINSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Cars counterpart of MainUpdateLike. Like it, it neither opens nor closes a helper.
     */
    public static int MainUpdateLikeCars(String id, String likes) {
        ContentValues cv = new ContentValues();
        cv.put(CARSLIST_COLUMN_LIKES_COUNT, likes);
        return myDataBase.update(CARSLIST_TABLE1, cv, CARSLIST_COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    public static int addFavoriteColor(String name, String color) {
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Null arguments fall back to defaults, so addFavoriteColor(null, null) inserts name "New
        // color." with color "#343434".
        if (name != null) {
            cv.put(COLORFAVORITE_NAME, name);
        } else {
            cv.put(COLORFAVORITE_NAME, "New color.");
        }
        if (color != null) {
            cv.put(COLORFAVORITE_COLOR, color);
        } else {
            cv.put(COLORFAVORITE_COLOR, "#343434");
        }
        // insert returns the new row id, or -1 if the insert fails. The id is narrowed to int.
        int id = (int) myDataBase.insert(COLORFAVORITE_TABLE, null, cv);
        dbHelper.close();
        return id;
    }

    public static int delFavoriteColor(String id) {
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 when no row has that _id.
        int delCount = myDataBase.delete(COLORFAVORITE_TABLE, COLORFAVORITE_ID + " = ?",
                new String[]{id});
        dbHelper.close();
        return delCount;
    }

    public static int editFavoriteColor(String _id, String name, String color) {
        DBHelper dbHelper = new DBHelper(mycontext);
        dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Only non-null arguments are written. If both name and color are null, the values are
        // empty and SQLiteDatabase.update throws instead of returning.
        if (name != null) {
            cv.put(COLORFAVORITE_NAME, name);
        }
        if (color != null) {
            cv.put(COLORFAVORITE_COLOR, color);
        }
        int editcount = myDataBase.update(COLORFAVORITE_TABLE, cv, COLORFAVORITE_ID + " = ?",
                new String[]{String.valueOf(_id)});
        dbHelper.close();
        return editcount;
    }
}
