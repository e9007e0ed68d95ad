package com.dalvanix.bridge.rouletteassistant;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Attaches the submit click handler to the input dialog's
 * positive button once the dialog is shown
 */
class InputDialogShowListener implements DialogInterface.OnShowListener {
    final StatsActivity activity;
    final EditText text;

    InputDialogShowListener(StatsActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The positive button exists only once the dialog is shown. Replacing its listener stops
        // the automatic dismiss, so invalid input keeps the dialog open.
        activity.addDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new WinNumberSubmitListener(this)
        );
    }
}
