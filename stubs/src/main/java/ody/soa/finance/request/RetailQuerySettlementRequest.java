// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQuerySettlementRequest extends SoaDTO {

    private Integer pageSize;
    private Integer pageNum;
    private String platformCode;

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQuerySettlementRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQuerySettlementRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQuerySettlementRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
