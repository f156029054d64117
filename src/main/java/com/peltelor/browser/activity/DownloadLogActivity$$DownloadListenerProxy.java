package com.peltelor.browser.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/** Task listener adapter */
public final class DownloadLogActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  /**
   * Routes each single-task event to the activity method that updates that task's stored record
   * state.
   */
  private DownloadLogActivity obj;

  /**
   * Call this method if the task comes from the hijack task, hook the task being resumed by the
   * other task
   */
  @Override
  public void onTaskResume(DownloadTask task) {
      obj.taskResume(task);
  }

  /**
   * Task execution failed, after a specific number of retries, such as network reasons, file access
   * problems, etc.
   */
  @Override
  public void onTaskFail(DownloadTask task,Exception e) {
      // The exception is dropped here. The one-argument taskFail reports the failure only through
      // state 3 and a toast.
      obj.taskFail(task);
  }

  /** Task has been removed */
  @Override
  public void onTaskCancel(DownloadTask task) {
      obj.taskCancel(task);
  }

  /** Task completion */
  @Override
  public void onTaskComplete(DownloadTask task) {
      obj.taskComplete(task);
  }

  /** Task running */
  @Override
  public void onTaskRunning(DownloadTask task) {
      obj.running(task);
  }

  /** The task stops, and the task stops immediately when the network is disconnected */
  @Override
  public void onTaskStop(DownloadTask task) {
      obj.taskStop(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException unless the registered object is a DownloadLogActivity.
    this.obj = (DownloadLogActivity) obj;
  }
}
