package com.pelravo.srfinder;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApp extends Application {

    private static MyApp instance;
    private static SharedPreferences sharedPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The first construction copies the bundled database and opens it, so it is in place
        // before any screen queries it; it also gives DBHelper's static methods their context.
        new DBHelper(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
