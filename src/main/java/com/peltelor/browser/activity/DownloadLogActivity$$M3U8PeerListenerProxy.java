package com.peltelor.browser.activity;

import com.arialyy.aria.core.scheduler.AptM3U8PeerTaskListener;

/** Task listener adapter */
public final class DownloadLogActivity$$M3U8PeerListenerProxy extends AptM3U8PeerTaskListener {
  /**
   * Forwards failures of single ts segments in an m3u8 download to the activity, which logs them
   * only.
   */
  private DownloadLogActivity obj;

  /**
   * Call back when the ts file download fails
   *
   * @param m3u8Url m3u8 file url
   * @param peerPath ts file path
   * @param peerIndex index of the ts file in the ts list
   */
  @Override
  public void onPeerFail(String m3u8Url, String peerPath, int peerIndex) {
    obj.onPeerFail(m3u8Url,peerPath,peerIndex);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException for any other listener type.
    this.obj = (DownloadLogActivity) obj;
  }
}
