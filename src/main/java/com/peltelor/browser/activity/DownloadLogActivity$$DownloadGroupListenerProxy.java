package com.peltelor.browser.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/** Task listener adapter */
public final class DownloadLogActivity$$DownloadGroupListenerProxy
    extends AptNormalTaskListener<DownloadGroupTask> {
  /**
   * Passes group-task failures to the activity's two-argument taskFail overload, which only logs
   * them.
   */
  private DownloadLogActivity obj;

  /**
   * Task execution failed, after a specific number of retries, such as network reasons, file access
   * problems, etc.
   */
  @Override
  public void onTaskFail(DownloadGroupTask task, Exception e) {
    obj.taskFail(task,e);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException for any other listener type.
    this.obj = (DownloadLogActivity) obj;
  }
}
