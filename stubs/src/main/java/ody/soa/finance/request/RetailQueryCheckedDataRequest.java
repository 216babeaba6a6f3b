// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQueryCheckedDataRequest extends SoaDTO {

    private Integer checkStatus;
    private Integer pageNum;
    private Integer pageSize;
    private String platformCode;

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public RetailQueryCheckedDataRequest setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQueryCheckedDataRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQueryCheckedDataRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQueryCheckedDataRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
