/*
 * Implements DownloadFileDatasource by passing every call unchanged to a DownloadFileDao. It adds
 * no caching, threading or checks, so results and exceptions come straight from the DAO.
 */
package com.peltelor.browser.storage.download;

import java.util.List;

public class LocalDownloadFileDatasource implements DownloadFileDatasource {

    private final DownloadFileDao dao;

    public LocalDownloadFileDatasource(final DownloadFileDao dao) {
        this.dao = dao;
    }

    @Override
    public List<MyFileEntity> getAllOrderByCreateTime() {
        return dao.getAllOrderByCreateTime();
    }

    @Override
    public MyFileEntity findNameInfo(String name) {
        return dao.findNameInfo(name);
    }

    @Override
    public MyFileEntity findIdInfo(Long id) {
        return dao.findIdInfo(id);
    }

    @Override
    public MyFileEntity findTaskIdInfo(Long taskId) {
        return dao.findTaskIdInfo(taskId);
    }

    @Override
    public MyFileEntity findTaskAndStateIdInfo(Long taskId, int state) {
        // The DAO method is named findTaskIdAndStateInfo, which differs from this interface
        // method's name.
        return dao.findTaskIdAndStateInfo(taskId,state);
    }


    @Override
    public void updateState(Long id, Integer state) {
        dao.updateState(id,state);
    }

    @Override
    public void updateTaskIdState(Long taskId, Integer state) {
        dao.updateTaskIdState(taskId,state);
    }

    @Override
    public void updateSize(Long id, Long finished) {
        dao.updateSize(id,finished);
    }

    @Override
    public Long insert(MyFileEntity myFileEntity) {
        // Returns whatever id the DAO produces for the inserted row.
        return dao.insert(myFileEntity);
    }

    @Override
    public void update(MyFileEntity myFileEntity) {
        dao.update(myFileEntity);
    }

    @Override
    public void delete(MyFileEntity myFileEntity) {
        dao.delete(myFileEntity);
    }
}
