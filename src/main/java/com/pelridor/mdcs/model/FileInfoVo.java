/*
 * Holds one file entry: a state byte, two paths each with its stored UTF-8 byte length, and a
 * result flag. The four-argument constructor computes both lengths from the paths. The setters,
 * however, store each field on its own, so changing a path through its setter leaves the matching
 * length stale until that length setter is also called.
 */
package com.pelridor.mdcs.model;

import java.nio.charset.StandardCharsets;

public class FileInfoVo {

    /**
     * Kept as a raw byte rather than a FileState, so values outside the enum can be stored and
     * only show up as null in toString.
     */
    byte fileState;
    int nasFilePathLength;
    String nasFilePath;
    int dsFilePathLength;
    String dsFilePath;
    boolean result = false;

    /**
     * Leaves both paths null, both lengths 0 and result false, so the fields must be filled
     * through the setters.
     */
    public FileInfoVo() {

    }

    /**
     * Delegates with result set to false, so the same length rules and the same null-path failure
     * apply.
     */
    public FileInfoVo(byte fileState, String nasFilePath, String dsFilePath) {
        this(fileState, nasFilePath, dsFilePath, false);
    }
    
    /**
     * The lengths are UTF-8 byte counts, not character counts. For example, "a/b" gives 3, and
     * non-ASCII paths can give more. A null path throws here.
     */
    public FileInfoVo(byte fileState, String nasFilePath, String dsFilePath, boolean result) {
        this.fileState = fileState;
        this.nasFilePath = nasFilePath;
        this.dsFilePath = dsFilePath;
        this.nasFilePathLength = this.nasFilePath.getBytes(StandardCharsets.UTF_8).length;
        this.dsFilePathLength = this.dsFilePath.getBytes(StandardCharsets.UTF_8).length;
        this.result = result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        // Shows the state as its enum name when the byte matches a constant, otherwise as null.
        sb.append("fileState=").append(CodeVo.FileState.fromValue(fileState));
        sb.append(",nasFilePathLength=").append(nasFilePathLength);
        sb.append(",nasFilePath=").append(nasFilePath);
        sb.append(",dsFilePathLength=").append(dsFilePathLength);
        sb.append(",dsFilePath=").append(dsFilePath);
        sb.append(",result=").append(result);

        return sb.toString();
    }

    public byte getFileState() {
        return fileState;
    }

    public void setFileState(byte fileState) {
        this.fileState = fileState;
    }

    public int getNasFilePathLength() {
        return nasFilePathLength;
    }

    public void setNasFilePathLength(int nasFilePathLength) {
        this.nasFilePathLength = nasFilePathLength;
    }

    public String getNasFilePath() {
        return nasFilePath;
    }

    public void setNasFilePath(String nasFilePath) {
        this.nasFilePath = nasFilePath;
    }

    public int getDsFilePathLength() {
        return dsFilePathLength;
    }

    public void setDsFilePathLength(int dsFilePathLength) {
        this.dsFilePathLength = dsFilePathLength;
    }

    public String getDsFilePath() {
        return dsFilePath;
    }

    public void setDsFilePath(String dsFilePath) {
        this.dsFilePath = dsFilePath;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
