/*
 * Holds one row of a download list: display strings for the downloaded amount, total and speed,
 * plus task id, file id, path, URL, state and a selection flag. It has only getters, setters and
 * two constructors, with no logic or validation.
 */
package com.peltelor.browser.storage.download;

public class ItemVo {
    private String fileName;
    /**
     * Counts and speed are kept as preformatted strings, so whoever fills the item must do any
     * unit conversion.
     */
    private String currentDownloadCountStr;

    private String totalDownloadCountStr;
    private String currentDownloadSpeedStr;
    /**
     * Both ids are boxed, so either can be null while unset.
     */
    private Long taskId;

    private Long fileId;
    private String path;
    private String url;

    /**
     * Primitive, so an unset state reads 0.
     */
    private int state;

    /**
     * Selection starts false, and neither constructor sets it.
     */
    private boolean selected = false;

    public void setCurrentDownloadCountStr(String currentDownloadCountStr) {
        this.currentDownloadCountStr = currentDownloadCountStr;
    }

    public void setCurrentDownloadSpeedStr(String currentDownloadSpeedStr) {
        this.currentDownloadSpeedStr = currentDownloadSpeedStr;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTotalDownloadCountStr(String totalDownloadCountStr) {
        this.totalDownloadCountStr = totalDownloadCountStr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCurrentDownloadCountStr() {
        return currentDownloadCountStr;
    }

    public String getTotalDownloadCountStr() {
        return totalDownloadCountStr;
    }

    public String getCurrentDownloadSpeedStr() {
        return currentDownloadSpeedStr;
    }

    public Long getTaskId() {
        return taskId;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public ItemVo() {
    }

    /**
     * The argument order differs from the field order: url comes last, after state.
     */
    public ItemVo(String fileName, String currentDownloadCountStr, String totalDownloadCountStr, String currentDownloadSpeedStr, Long taskId, Long fileId, String path, int state, String url) {
        this.fileName = fileName;
        this.currentDownloadCountStr = currentDownloadCountStr;
        this.totalDownloadCountStr = totalDownloadCountStr;
        this.currentDownloadSpeedStr = currentDownloadSpeedStr;
        this.taskId = taskId;
        this.fileId = fileId;
        this.path = path;
        this.state = state;
        this.url = url;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
