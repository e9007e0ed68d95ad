/*
 * Shows the feedback screen: applies the app theme and layout, then fills the first detail line
 * with a localized string followed by an HTML mail link.
 */
package com.dalvanix.bridge.rouletteassistant;

import android.os.Bundle;
import android.support.v7.a.e;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class ActivityFeedback extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_feedback);

        TextView detail1 = (TextView)findViewById(R.id.feedback_detail_1);
        String detail1Str = getString (R.string.feedback_detail_1) + "<a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>";
        detail1.setText(Html.fromHtml(detail1Str));
        // Html.fromHtml only formats the link; without LinkMovementMethod the text view would not
        // respond to taps on it.
        detail1.setMovementMethod(LinkMovementMethod.getInstance());

        g().a(true);
    }

}
