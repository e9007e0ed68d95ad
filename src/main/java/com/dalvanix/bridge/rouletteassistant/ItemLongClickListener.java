package com.dalvanix.bridge.rouletteassistant;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener class for record item long-click events
 *
 * Enables the action-mode menu when users long-click on the list of prior spins
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final StatsActivity activity;

    ItemLongClickListener(StatsActivity activity) {
        this.activity = activity;
    }

    /**
     * Handle long clicks on record item
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parentView, View view, int position, long id) {
        // Only one action mode may be open at a time. While one is open, returning false leaves
        // the long press unhandled.
        if (activity.actionMode != null) {
            return false;
        }

        // Track which record item has been selected and enable action mode menu
        // for edit/delete options
        activity.selectedRecord = position;
        // The position is stored before the menu opens, so the edit and delete actions apply to
        // this record.
        activity.actionMode = activity.b(activity.actionCallback);
        view.setSelected(true);

        return true;
    }
}
