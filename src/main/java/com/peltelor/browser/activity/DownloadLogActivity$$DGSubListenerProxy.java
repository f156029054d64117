package com.peltelor.browser.activity;

import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.scheduler.AptSubTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/** Task listener adapter */
public final class DownloadLogActivity$$DGSubListenerProxy
    extends AptSubTaskListener<DownloadGroupTask, DownloadEntity> {
  /**
   * Forwards Aria's sub-task failure in a group download to the activity's three-argument
   * taskFail, which only logs it.
   */
  private DownloadLogActivity obj;

  /**
   * Called when a child task fails to download after multiple retries
   *
   * @param task task information
   * @param subEntity sub task information
   * @param e error message
   */
  @Override
  public void onSubTaskFail(DownloadGroupTask task, DownloadEntity subEntity, Exception e) {
    obj.taskFail(task,subEntity,e);
  }

  @Override
  public void setListener(Object obj) {
    // Any listener object other than a DownloadLogActivity makes this cast throw
    // ClassCastException.
    this.obj = (DownloadLogActivity) obj;
  }
}
