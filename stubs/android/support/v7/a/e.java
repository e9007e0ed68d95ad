/*
 * Stand-in for the support library's activity base, under the one-letter name the app calls. No
 * served package holds these names, so this is a thin layer over the framework's Activity.
 */
package android.support.v7.a;

import android.app.Activity;

public class e extends Activity {

    /**
     * The action bar of this activity's window.
     */
    public a g() {
        return new a(getActionBar());
    }

    /**
     * Starts a framework action mode that reports to the callback. Returns null when the callback
     * refuses to create it.
     */
    public android.support.v7.e.a b(android.support.v7.e.b callback) {
        android.support.v7.e.a mode = new android.support.v7.e.a(callback);
        return startActionMode(mode) != null ? mode : null;
    }
}
