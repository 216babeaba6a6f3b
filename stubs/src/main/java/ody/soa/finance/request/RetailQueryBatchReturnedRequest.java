// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQueryBatchReturnedRequest extends SoaDTO {

    private Integer pageNum;
    private Integer pageSize;
    private String platformCode;

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQueryBatchReturnedRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQueryBatchReturnedRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQueryBatchReturnedRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
