/*
 * Shows help for the screen the user came from. It reads the shared mode flags from the
 * application object and shows only the matching help section. It then handles the page's banner
 * AdView.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.os.Bundle;
import android.support.v7.a.e;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

public class HelpActivity extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_help);

        RouletteAssistantApplicaiton app = (RouletteAssistantApplicaiton) getApplication();
        LinearLayout statsScreen = (LinearLayout) findViewById(R.id.help_stats_screen);
        LinearLayout suggestionScreen = (LinearLayout) findViewById(R.id.help_suggest_screen);
        LinearLayout recordsScreen = (LinearLayout) findViewById(R.id.help_record_screen);

        // Records mode is checked first because it is a separate flag that overrides the stored
        // screen mode. If neither records, stats nor suggestion mode holds, all three sections
        // keep the visibility set in the layout.
        if (app.isRecordsMode()) {
            statsScreen.setVisibility(View.GONE);
            suggestionScreen.setVisibility(View.GONE);
            recordsScreen.setVisibility(View.VISIBLE);
        } else if (app.isStatsMode()) {
            statsScreen.setVisibility(View.VISIBLE);
            suggestionScreen.setVisibility(View.GONE);
            recordsScreen.setVisibility(View.GONE);
        } else if (app.isSuggestionMode()) {
            statsScreen.setVisibility(View.GONE);
            suggestionScreen.setVisibility(View.VISIBLE);
            recordsScreen.setVisibility(View.GONE);
        }

        g().a(true);

        AdView mAdView = (AdView) findViewById(R.id.adView_help_screen);
        mAdView.a(new f_2().a());
    }
}
