/*
 * Callbacks for the stages of a file download: start, progress reports, error or success with the
 * file response, and finish.
 */
package com.weltedor.kingmall.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public interface onDownloadFileListener {
  void onStart();

  void onDownloadProgress(Progress progress);

  void onError(Response<File> response);

  void onSuccess(Response<File> response);

  void onFinish();
}
