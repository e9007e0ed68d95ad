/*
 * Stand-in for the ads SDK's banner view, a service that is not rebuilt here: a plain empty view
 * that layouts can hold. It keeps the request it is given, fetches no ad and so takes no height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /** The request of the last load; null until a load. */
    public f_2.Request request;

    /**
     * Layout ad size and ad unit attributes go unread, unlike the SDK's AdView, which reads them.
     */
    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Shows no ad: the width it is offered, no height, so the views beside it keep their room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    /**
     * Loads an ad for the request. No ad service is reached.
     */
    public void a(f_2.Request request) {
        this.request = request;
    }
}
