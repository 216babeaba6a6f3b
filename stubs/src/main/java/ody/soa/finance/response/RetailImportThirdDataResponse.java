// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.util.Date;
import java.util.List;
import ody.soa.util.SoaDTO;

public class RetailImportThirdDataResponse extends SoaDTO {

    private Integer totalCount;
    private Date startTime;
    private String batchNo;
    private Date endTime;
    private Integer failedCount;
    private List<RetailImportFailRecordsDTO> failedData;
    private Integer successCount;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Integer getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(Integer failedCount) {
        this.failedCount = failedCount;
    }

    public List<RetailImportFailRecordsDTO> getFailedData() {
        return failedData;
    }

    public void setFailedData(List<RetailImportFailRecordsDTO> failedData) {
        this.failedData = failedData;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }
}
