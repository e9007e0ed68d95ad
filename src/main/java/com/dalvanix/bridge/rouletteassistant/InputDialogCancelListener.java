/*
 * Cancel-button handler for the win-number input dialogs: it cancels the dialog that was clicked,
 * then asks the input method service to hide the soft keyboard.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Implements "cancel" click-handler inside
 * win-number input dialogs
 *
 * Cancels the dialog and hides the soft keyboard
 */
class InputDialogCancelListener implements DialogInterface.OnClickListener {
    final StatsActivity activity;
    final EditText text;

    InputDialogCancelListener(StatsActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the stored EditText picks which window's keyboard is hidden, and
        // flags 0 requests no special hide conditions.
        inputMgr.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }
}
