/*
 * Runs each time the update dialog is shown and replaces the positive button's click handling with
 * UpdateConfirmClickListener. That listener receives this object to reach the activity and the
 * input field.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class UpdateDialogShowListener implements  DialogInterface.OnShowListener {

    final StatsActivity activity;
    final EditText editText;

    UpdateDialogShowListener(StatsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton returns the button only once the dialog has been shown, which is why this is
        // done in onShow.
        Button b = activity.updateDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new UpdateConfirmClickListener(this));
    }
}
