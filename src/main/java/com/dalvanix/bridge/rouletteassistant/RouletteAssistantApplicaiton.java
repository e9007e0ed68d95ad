/*
 * Holds state shared by every activity: one SpinHistory created at process start, a screen mode
 * persisted in shared preferences, and a records flag kept only in memory.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.app.Application;
import android.content.SharedPreferences;

import com.dalvanix.bridge.rouletteassistant.d.SpinHistory;

public class RouletteAssistantApplicaiton extends Application {
    private SpinHistory stats;
    /**
     * 1 means stats and 2 means suggestion, as the checks below read it. It is stored under
     * "screen_mode" and defaults to 1 when nothing has been saved yet.
     */
    private int screenMode;
    /**
     * This flag is not persisted, so it returns to false at each process start.
     */
    private boolean recordsMode;

    public SpinHistory getStats() {
        return stats;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
        SharedPreferences spref = getSharedPreferences("_settings", 0);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt("screen_mode", this.screenMode);
        // commit() writes synchronously, so the mode is on disk before this method returns.
        editor.commit();
    }

    public void setRecordsMode(boolean recordsMode) {
        this.recordsMode = recordsMode;
    }

    public boolean isStatsMode() {
        return this.screenMode == 1;
    }

    public boolean isSuggestionMode() {
        return screenMode == 2;
    }

    public boolean isRecordsMode() {
        return this.recordsMode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.stats = new SpinHistory();
        SharedPreferences spref = getSharedPreferences("_settings", 0);
        this.screenMode = spref.getInt("screen_mode", 1);
        this.recordsMode = false;
    }

}
