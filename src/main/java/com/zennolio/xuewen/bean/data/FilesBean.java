/*
 * Describes one file entry as a Serializable object. It combines the file's listed attributes
 * (ids, name, type, size, download count, an owner name, a date string and a folder value) with
 * client-side state for display and transfer. That state covers a selection flag and multi-select
 * icon, a layout type, upload and download flags, int and long progress values, a progress label,
 * start-or-pause and done flags, and File references for upload and download. Fields and their
 * accessors are interleaved rather than grouped. Most setters return this for chaining, but
 * setSaveTime and setDownPath return void.
 */
package com.zennolio.xuewen.bean.data;

import java.io.File;
import java.io.Serializable;

public class FilesBean implements Serializable{

    private int Oid;
    private int EmployeeOid;
    private String Name;
    private String FileType;
    private String FileName;
    /**
     * An int, so a size above 2147483647 cannot be stored here, while longProgress and saveTime
     * are longs.
     */
    private int Size;
    private int DownLoadCount;
    private String EName;
    /**
     * Kept separately from longProgress and tv_down_progress. Setting one never updates the
     * others, so callers that show progress must keep all three consistent themselves.
     */
    private int progress;
    private int resImg;/*多选时显示的图标*/
    private boolean isdownLoad;
    private boolean isupLoad;
    private String YunFilesType;
    private String MoveOrSaveFilesType;
    private boolean isChoice; // 选择的时候
    private String ossName;
    /**
     * A single String, separate from the int Oid. This class neither parses it nor links it to
     * Oid.
     */
    private String Oids;
    public String getOssName() {
        return ossName;
    }

    public FilesBean setOssName(String ossName) {
        this.ossName = ossName;
        return this;
    }

    private int itemType;//多类型布局
    private String FilePath;

    public String getFilePath() {
        return FilePath;
    }

    public FilesBean setFilePath(String filePath) {
        FilePath = filePath;
        return this;
    }

    private String UpLoadFilePath;
    //进度
    private long longProgress;
    /**
     * This and downloadFile are plain java.io.File references. Nothing here opens, checks or
     * deletes them, and toString prints neither.
     */
    private File uploadFile;

    private File downloadFile;

    public String getUpLoadFilePath() {
        return UpLoadFilePath;
    }

    public FilesBean setUpLoadFilePath(String upLoadFilePath) {
        UpLoadFilePath = upLoadFilePath;
        return this;
    }

    public File getDownloadFile() {
        return downloadFile;
    }

    public FilesBean setDownloadFile(File downloadFile) {
        this.downloadFile = downloadFile;
        return this;
    }

    public File getUploadFile() {
        return uploadFile;
    }

    public FilesBean setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
        return this;
    }

    /**
     * A long with no unit applied here. Its setter returns void, unlike most setters in this
     * class, so it ends a call chain.
     */
    private long saveTime;
    private String tv_down_progress;
    /**
     * Defaults to false. The class only stores it and does not tie it to isDone or to any progress
     * value.
     */
    private boolean isStartOrStop;  //开始或暂停
    private boolean isDone;

    public boolean isDone() {
        return isDone;
    }

    public FilesBean setDone(boolean done) {
        isDone = done;
        return this;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isStartOrStop() {
        return isStartOrStop;
    }

    public FilesBean setStartOrStop(boolean startOrStop) {
        isStartOrStop = startOrStop;
        return this;
    }

    public long getLongProgress() {
        return longProgress;
    }

    public FilesBean setLongProgress(long longProgress) {
        this.longProgress = longProgress;
        return this;
    }

    public boolean isdownLoad() {
        return isdownLoad;
    }

    public FilesBean setIsdownLoad(boolean isdownLoad) {
        this.isdownLoad = isdownLoad;
        return this;
    }

    public boolean isupLoad() {
        return isupLoad;
    }

    public FilesBean setIsupLoad(boolean isupLoad) {
        this.isupLoad = isupLoad;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public FilesBean setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    public String getTv_down_progress() {
        return tv_down_progress;
    }

    public FilesBean setTv_down_progress(String tv_down_progress) {
        this.tv_down_progress = tv_down_progress;
        return this;
    }

    /**
     * An int rather than a boolean, so it can carry more than two values. It defaults to 0 until
     * setFolder is called.
     */
    private int Folder;

    public int getItemType() {
        return itemType;
    }

    public FilesBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public String getDownPath() {
        return DownPath;
    }

    /**
     * Returns void, unlike the neighbouring setters, so it cannot be chained.
     */
    public void setDownPath(String downPath) {
        DownPath = downPath;
    }

    private String DownPath;

    public String getMoveOrSaveFilesType() {
        return MoveOrSaveFilesType;
    }

    public FilesBean setMoveOrSaveFilesType(String moveOrSaveFilesType) {
        MoveOrSaveFilesType = moveOrSaveFilesType;
        return this;
    }

    public String getOids() {
        return Oids;
    }

    public FilesBean setOids(String oids) {
        Oids = oids;
        return this;
    }

    public String getYunFilesType() {
        return YunFilesType;
    }

    public FilesBean setYunFilesType(String yunFilesType) {
        YunFilesType = yunFilesType;
        return this;
    }

    public int getResImg() {
        return resImg;
    }

    public FilesBean setResImg(int resImg) {
        this.resImg = resImg;
        return this;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public FilesBean setChoice(boolean choice) {
        isChoice = choice;
        return this;
    }

    public int getOid() {
        return Oid;
    }

    public FilesBean setOid(int oid) {
        Oid = oid;
        return this;
    }

    public int getEmployeeOid() {
        return EmployeeOid;
    }

    public FilesBean setEmployeeOid(int employeeOid) {
        EmployeeOid = employeeOid;
        return this;
    }

    public String getName() {
        return Name;
    }

    public FilesBean setName(String name) {
        Name = name;
        return this;
    }

    public String getFileType() {
        return FileType;
    }

    public FilesBean setFileType(String fileType) {
        FileType = fileType;
        return this;
    }

    public String getFileName() {
        return FileName;
    }

    public FilesBean setFileName(String fileName) {
        FileName = fileName;
        return this;
    }

    public int getSize() {
        return Size;
    }

    public FilesBean setSize(int size) {
        Size = size;
        return this;
    }

    public int getDownLoadCount() {
        return DownLoadCount;
    }

    public FilesBean setDownLoadCount(int downLoadCount) {
        DownLoadCount = downLoadCount;
        return this;
    }

    public String getEName() {
        return EName;
    }

    public FilesBean setEName(String EName) {
        this.EName = EName;
        return this;
    }

    public String getBdate() {
        return Bdate;
    }

    public FilesBean setBdate(String bdate) {
        Bdate = bdate;
        return this;
    }

    private String Bdate;

    public int getFolder() {
        return Folder;
    }

    public FilesBean setFolder(int folder) {
        Folder = folder;
        return this;
    }

    /**
     * Covers the listed attributes, the selection and icon fields and DownPath, but leaves out
     * progress, flags, paths, ossName and the File references. Strings are concatenated directly,
     * so an unset Name prints as Name='null'.
     */
    @Override
    public String toString() {
        return "FilesBean{" +
                "isChoice=" + isChoice +
                ", Oid=" + Oid +
                ", Oids='" + Oids + '\'' +
                ", EmployeeOid=" + EmployeeOid +
                ", Name='" + Name + '\'' +
                ", FileType='" + FileType + '\'' +
                ", FileName='" + FileName + '\'' +
                ", Size=" + Size +
                ", DownLoadCount=" + DownLoadCount +
                ", EName='" + EName + '\'' +
                ", Bdate='" + Bdate + '\'' +
                ", YunFilesType='" + YunFilesType + '\'' +
                ", MoveOrSaveFilesType='" + MoveOrSaveFilesType + '\'' +
                ", Folder=" + Folder +
                ", resImg=" + resImg +
                ", DownPath='" + DownPath + '\'' +
                '}';
    }



}
