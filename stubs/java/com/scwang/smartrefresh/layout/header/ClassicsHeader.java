/*
 * Stand-in for SmartRefreshLayout 1.1's ClassicsHeader: a refresh header (the stand-in layout
 * refreshes without drawing one).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Draws nothing, unlike the library's header, which shows an arrow and status text.
 */
public class ClassicsHeader extends View implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
