/*
 * Handles the reset confirmation's Yes button. It clears the shared spin history, then rebuilds
 * the list and statistics so the screen shows the emptied state.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {

    final StatsActivity activity;

    ResetConfirmListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.stats.reset();
        activity.refreshHistory();
        activity.refreshStats();
    }
}
