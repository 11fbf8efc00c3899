package com.weltedor.kingmall.adapter;

import android.view.View;

/**
 * 处理条目和内部子条目的接口。
 */

public interface OnItemClickListener {
    /**
     * 子条目被点击事件
     */
    void onItemClick(View view, int position);
}
