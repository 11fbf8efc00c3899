/*
 * Permission result: onGranted on success, or onDenied with the names of the refused permissions.
 */
package com.weltedor.kingmall.listener;

import java.util.List;

public interface PermissionListener {
  void onGranted();

  void onDenied(List<String> deniedPermission);
}
