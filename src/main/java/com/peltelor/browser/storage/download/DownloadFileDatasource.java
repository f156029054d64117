/*
 * Storage contract for download records: look them up by name, row id, task id, or task id plus
 * state, update state or size, and insert, update or delete whole records.
 */
package com.peltelor.browser.storage.download;

import java.util.List;

public interface DownloadFileDatasource {
    List<MyFileEntity> getAllOrderByCreateTime();
    MyFileEntity findNameInfo(String name);
    MyFileEntity findIdInfo(Long id);
    MyFileEntity findTaskIdInfo(Long taskId);
    MyFileEntity findTaskAndStateIdInfo(Long taskId,int state);

    void updateState(Long id, Integer state);
    void updateTaskIdState(Long taskId, Integer state);
    void updateSize(Long id,Long finished);

    /**
     * Returns the new record's id, which DownloadManagerUtil writes back into the entity.
     */
    Long insert(MyFileEntity myFileEntity);
    void update(MyFileEntity myFileEntity);
    void delete(MyFileEntity myFileEntity);
}
