/*
 * Click callback for nested lists that reports the outer position and the child position.
 */
package com.weltedor.kingmall.listener;

import android.view.View;

public interface OnChildItemClickListener {
  public void onItemClick(View v, int position, int childPos);
}
