package com.dalvanix.bridge.rouletteassistant;

import android.support.v7.e.a;
import android.support.v7.e.b;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

/**
 * Implements callback for "edit record" action items
 */
class ActionModeCallback implements b {
    final StatsActivity activity;

    ActionModeCallback(StatsActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflate menu resource file
     *
     * Menu includes edit/delete items for manually correcting
     * win numbers from the "prior spins" list
     */
    @Override
    public boolean a(a mode, Menu menu) {
        // The inflated items are edit and delete. Both act on the record position stored in
        // activity.selectedRecord.
        mode.a().inflate(R.menu.records_list_action, menu);

        return true;
    }

    /**
     * Nothing to update when the action mode is refreshed
     */
    @Override
    public boolean b(a mode, Menu menu) {
        return false;
    }

    /**
     * Handle edit/delete actions on "prior spins"
     */
    @Override
    public boolean a(a mode, MenuItem item) {
        boolean handleSuccess = false;

        switch(item.getItemId()) {
            case R.id.action_delete:
                // Remove selected record from stats tracker and prior-spins list
                activity.recordWinNumber(null, activity.selectedRecord);
                handleSuccess = true;
                mode.c();
                break;
            case R.id.action_edit:
                // Launch update dialog to edit win-number of selected record
                activity.updateDialog.show();
                // Opens the soft keyboard together with the edit dialog, so the corrected number
                // can be typed at once.
                activity.updateDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                handleSuccess = true;
                mode.c();
                break;
            default:
                break;
        }

        // Unknown item ids return false, which leaves them unhandled.
        return handleSuccess;
    }

    /**
     * Clear the action-mode reference once the action mode ends
     */
    @Override
    public void a(a mode) {
        // Resetting to null lets ItemLongClickListener open a new action mode. While this field is
        // set, long clicks are ignored.
        activity.actionMode = null;
    }
}
