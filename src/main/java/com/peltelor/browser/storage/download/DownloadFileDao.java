/*
 * Declares storage operations for downloaded-file records: inserting with a returned Long,
 * deleting, whole-record and single-field updates, single-record lookups, and a full list ordered
 * by creation time.
 */
package com.peltelor.browser.storage.download;

import java.util.List;

public interface DownloadFileDao {
    public Long insert(MyFileEntity music);

    public void delete(MyFileEntity music);

    public void update(MyFileEntity music);

    public MyFileEntity findIdInfo(Long id);

    public MyFileEntity findNameInfo(String name);

    public MyFileEntity findTaskIdInfo(Long taskId);

    public MyFileEntity findTaskIdAndStateInfo(Long taskId, Integer state);

    /**
     * This one is keyed by task id, while updateState and updateSize are keyed by record id.
     */
    public void updateTaskIdState(Long taskId, Integer state);

    public void updateState(Long id, Integer state);

    public void updateSize(Long id, Long sumSize);

    public List<MyFileEntity> getAllOrderByCreateTime();
}
