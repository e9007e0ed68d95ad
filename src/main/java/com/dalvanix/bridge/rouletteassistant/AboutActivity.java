/*
 * Opens a screen with the about layout under the app theme; setTheme runs before setContentView so
 * the inflated views take that theme.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.os.Bundle;
import android.support.v7.a.e;

/**
 * Shows what the app does.
 */
public class AboutActivity extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_about);

        g().a(true);
    }

}
