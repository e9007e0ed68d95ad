/*
 * Gives the update dialog's builder its OK button with a handler that takes no action. Validation
 * is left to the click listener installed when the dialog is shown.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final StatsActivity activity;

    UpdateConfirmListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // the dialog will be handled in onShowListener
    }
}
