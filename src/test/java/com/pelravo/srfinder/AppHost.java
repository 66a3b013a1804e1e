package com.pelravo.srfinder;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.pelravo.srfinder.api.Api;
import com.pelravo.srfinder.api.ApiClient;
import com.pelravo.srfinder.api.LikeInfoData;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Robolectric leaves out, the waits for the app's background work, and a look
 * into the app's database.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Android creates the manifest's content providers before the app runs; Robolectric does not. */
    public static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelravo.srfinder.com.squareup.picasso");
    }

    /** Waits until no call to the likes server is left, then runs the replies on the main thread. */
    public static void awaitServer() throws InterruptedException {
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's like count for an id of a base (saskinbase or sacarbase), asked through the app's Api. */
    public static int serverLikes(String base, String id) throws IOException {
        for (LikeInfoData data : api().getAllLikes("getlist", base).execute().body()) {
            if (data.id.equals(id)) {
                return Integer.parseInt(data.likes);
            }
        }
        return 0;
    }

    public static Api api() {
        return ApiClient.getApiClient().create(Api.class);
    }

    /** One column of the row with this _id, as the database holds it now. */
    public static String read(String table, String id, String column) {
        Cursor cursor = new DBHelper(RuntimeEnvironment.getApplication()).query(table,
                new String[]{column}, "_id = ?", new String[]{id}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
