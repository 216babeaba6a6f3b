// Stand-in for the vendor's DataExportResult: what an export produced (rows written, stored file
// path, and a message).
package com.calvatro.project.support.data.expt;

public class DataExportResult {

    private final Integer totalCount;

    private final String filePath;

    private final String message;

    public DataExportResult(Integer totalCount, String filePath, String message) {
        this.totalCount = totalCount;
        this.filePath = filePath;
        this.message = message;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMessage() {
        return message;
    }
}
