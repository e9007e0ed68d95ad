/*
 * Stand-in for the support library's action bar, under the one-letter name the app calls: it
 * passes on to the framework's ActionBar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Shows or hides the up arrow.
     */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
