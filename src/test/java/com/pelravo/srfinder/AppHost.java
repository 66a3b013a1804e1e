package com.pelravo.srfinder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelravo.srfinder.api.ApiClient;
import com.squareup.picasso.PicassoProvider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

/**
 * The host's part that Robolectric leaves out, and the waits for the app's background work.
 */
final class AppHost {

    private AppHost() {
    }

    /** Android creates the manifest's content providers before the app runs; Robolectric does not. */
    static void createProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pelravo.srfinder.com.squareup.picasso");
    }

    /** Waits until no call to the likes server is left, then runs the replies on the main thread. */
    static void awaitServer() throws InterruptedException {
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.getApiClient().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
