/*
 * Item click callback that carries the adapter, the clicked view and the position.
 */
package com.weltedor.kingmall.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnAdapterItemClickListener {
  public void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
