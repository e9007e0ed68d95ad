/*
 * Handles the reset confirmation's No button by cancelling the dialog, so the recorded spin
 * history stays as it was.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {

    final StatsActivity activity;

    ResetCancelListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
