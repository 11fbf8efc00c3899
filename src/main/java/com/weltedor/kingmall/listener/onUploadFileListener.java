/*
 * Upload callbacks like the download ones, except that success carries the reply string and a
 * status instead of a file.
 */
package com.weltedor.kingmall.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onUploadFileListener {
  void onStart();

  void onUploadProgress(Progress currentSize);

  void onError(Response<String> response);

  void onSuccess(String data, int status);

  void onFinish();
}
