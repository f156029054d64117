/*
 * Declares one lookup that returns file information for a download id.
 */
package com.peltelor.browser.adapter;

import com.peltelor.browser.storage.download.MyFileEntity;

public interface DownloadService {

    MyFileEntity getInfo(String downloadId);

}
