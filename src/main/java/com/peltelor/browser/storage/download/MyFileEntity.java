/*
 * Serializable record of one downloaded file: name, source URL, saved path, DownloadManager task
 * id, total and finished lengths, a percent value, creation time and state. DownloadManagerUtil
 * fills in the path and task id after enqueueing and sets the id from the insert result. On
 * success it sets state to 1 and finished to len. Only one constructor validates anything.
 */
package com.peltelor.browser.storage.download;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class MyFileEntity implements Serializable {
    /**
     * Boxed, so it stays null until the insert id is set, unless a constructor supplies it.
     */
    private Long id;

    private String fileName; //文件名

    private    String url;    //地址

    private    String path;    //路径

    private    Long downloadTaskId;    //下载任务ID

    /**
     * The primitive lengths default to 0 when a constructor does not set them.
     */
    private    long len;      //总长度

    private    long finished; //完成下载了多少

    private int MyPercent; //完成下载进度

    private    Date createTime;//创建时间

    private    int state;      //状态 1已完成

    /**
     * The only constructor that checks its input: a null id throws NullPointerException with the
     * given message.
     */
    public MyFileEntity(final Long id, String fileName, String url, String path, Long downloadTaskId, long len, long finished, int myPercent, Date createTime, int state){
        Objects.requireNonNull(id, "id is marked non-null but is null");
        this.id = id;
        this.fileName = fileName;
        this.url = url;
        this.path = path;
        this.downloadTaskId = downloadTaskId;
        this.len = len;
        this.finished = finished;
        MyPercent = myPercent;
        this.createTime = createTime;
        this.state = state;
    }

    public MyFileEntity() {
    }

    /**
     * Leaves id and downloadTaskId null and MyPercent at 0, which suits a record that has not yet
     * been inserted.
     */
    public MyFileEntity(String fileName, String url, String path, long len, long finished, Date createTime, int state) {
        this.fileName = fileName;
        this.url = url;
        this.path = path;
        this.len = len;
        this.finished = finished;
        this.createTime = createTime;
        this.state = state;
    }

    /**
     * Takes a primitive id, so the stored id is never null; downloadTaskId stays null.
     */
    public MyFileEntity(long id, String fileName, String url, String path, long len, long finished, Date createTime, int state, int myPercent) {
        this.id = id;
        this.fileName = fileName;
        this.url = url;
        this.path = path;
        this.len = len;
        this.finished = finished;
        this.createTime = createTime;
        this.state = state;
        MyPercent = myPercent;
    }

    /**
     * Sets only the name and URL; the lengths, state and MyPercent start at 0, and the other
     * fields stay null.
     */
    public MyFileEntity(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLen() {
        return len;
    }

    public void setLen(long len) {
        this.len = len;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getDownloadTaskId() {
        return downloadTaskId;
    }

    public void setDownloadTaskId(Long downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }


    public int getMyPercent() {
        return MyPercent;
    }

    public void setMyPercent(int myPercent) {
        MyPercent = myPercent;
    }

    /**
     * Lists every field through its getter, printing null fields as "null".
     */
    @Override
    public String toString() {
        return "MyFileEntity(id=" + this.getId() + ", fileName=" + this.getFileName() + ", url=" + this.getUrl() + ", path=" + this.getPath() + ", downloadTaskId=" + this.getDownloadTaskId() + ", len=" + this.getLen() + ", finished=" + this.getFinished() + ", MyPercent=" + this.getMyPercent() + ", createTime=" + this.getCreateTime() + ", state=" + this.getState() + ")";
    }
}
