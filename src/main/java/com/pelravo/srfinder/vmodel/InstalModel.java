/*
 * ViewModel that, on a background single-thread executor, reads the app's version name and runs
 * DBHelper.copydatabase once per version, tracked by a firstrun_ flag keyed by that version in
 * MyApp's shared preferences. loadData submits one task and then calls shutdown, which lets that
 * task finish but accepts no more.
 */
package com.pelravo.srfinder.vmodel;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.ViewModel;

import com.pelravo.srfinder.DBHelper;
import com.pelravo.srfinder.MyApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InstalModel extends ViewModel {
    ExecutorService executor;
    String versionName;

    public void loadData(Activity activity) {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        versionName = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The flag defaults to true, so each new versionName triggers one copy; if the
                    // version lookup failed, the key becomes firstrun_null.
                    if (MyApp.getSharedPreferences().getBoolean("firstrun_" + versionName, true)) {
                        DBHelper dbHelper = new DBHelper(activity);
                        dbHelper.copydatabase();
                       dbHelper.close();
                        MyApp.getSharedPreferences().edit().putBoolean("firstrun_" + versionName, false).apply();
                    }
                }
            });
            executor.shutdown();

        }
}
