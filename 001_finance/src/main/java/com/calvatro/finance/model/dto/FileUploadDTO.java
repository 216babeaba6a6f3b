/*
 * Holds the outcome of a file upload, a code and message plus the file's URL, name and size, as
 * serializable fields with no logic.
 */
package com.calvatro.finance.model.dto;

import java.io.Serializable;

public class FileUploadDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;

    /**
     * Boxed Integer, so null means no code was set, which differs from any numeric code.
     */
    private Integer code;

    private String fileURL;

    private String fileName;

    /**
     * A Long, so sizes above the int range fit; no setter rejects zero or negative values.
     */
    private Long fileSize;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }
}
