/*
 * Dialog button handler whose onClick takes no action for any button; the activity passed to the
 * constructor is kept in a final field.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing
 */
class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final StatsActivity activity;

    EmptyDialogClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally empty
    }
}
