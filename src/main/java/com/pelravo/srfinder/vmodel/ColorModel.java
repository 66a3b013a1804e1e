package com.pelravo.srfinder.vmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each loadData call creates a new single-thread executor for its task, shut down once it is done.
 */
class ColorModel extends  ViewModel {
    ExecutorService executor;

    public void loadData(Activity activity ) {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() { //отдельный поток
                @Override
                public void run() {
                }});
            executor.shutdown();
    }

    }
