// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQueryThirdAmountRequest extends SoaDTO {

    private Integer pageNum;
    private Integer pageSize;
    private String platformCode;

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQueryThirdAmountRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQueryThirdAmountRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQueryThirdAmountRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
