// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailQuerySettlementDetailRequest extends SoaDTO {

    private Integer pageSize;
    private String code;
    private Integer pageNum;
    private String platformCode;

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQuerySettlementDetailRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public String getCode() {
        return code;
    }

    public RetailQuerySettlementDetailRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQuerySettlementDetailRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQuerySettlementDetailRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
