/*
 * The application object, reachable statically once its onCreate has run. It holds the chosen
 * category id in memory only, so that id goes back to 1 in a new process. The last downloaded
 * status id goes into the private preferences file, which outlives the process.
 */
package com.dorraro.maher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application: holds the current category id and keeps the id of the last status downloaded.
 */
public class GlobalVariable extends Application {

    private static GlobalVariable context;
    private int globalCategoryId = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static GlobalVariable getContext() {
        return context;
    }

    public int getglobalCategoryId() {
        return globalCategoryId;
    }

    public void setglobalCategoryId(int globalCategoryId) {
        this.globalCategoryId = globalCategoryId;
    }

    /**
     * 0 until a download has stored a status.
     */
    public int getLastStatusId() {
        return preferences().getInt("lastStatusId", 0);
    }

    public void setLastStatusId(int lastStatusId) {
        // apply writes to disk later, but getLastStatusId sees the new value at once.
        preferences().edit().putInt("lastStatusId", lastStatusId).apply();
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("maher", Context.MODE_PRIVATE);
    }
}
