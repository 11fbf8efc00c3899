/*
 * Delivers a loaded list of items, such as orders, back to the caller.
 */
package com.weltedor.kingmall.listener;

import java.util.List;

public interface NetListCallBack<T> {
  void callBack(List<T> list);
}
