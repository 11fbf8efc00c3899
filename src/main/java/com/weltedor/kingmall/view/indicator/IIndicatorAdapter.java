package com.weltedor.kingmall.view.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Indicator的适配器，所有的Item构造和检测切换都交给该适配器，使用者只需要使用特定的实现即可
 */
public interface IIndicatorAdapter {

    /** 获得数据的个数 */
    int getCount();

    /** 加载指定下标位置的Item */
    View getView(int position, ViewGroup parent);

    /** 高亮指定位置的Indicator的Item */
    void highLightIndicator(View view, int position);

    /** 重置指定位置的Indicator的Item */
    void restoreIndicator(View view, int position);

    /** 获得底部的跟踪指示View */
    View getBottomTrackView();
}
