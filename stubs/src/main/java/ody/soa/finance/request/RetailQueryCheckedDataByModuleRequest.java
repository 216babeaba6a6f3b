// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.Date;
import ody.soa.util.SoaDTO;

public class RetailQueryCheckedDataByModuleRequest extends SoaDTO {

    private Integer moduleType;
    private Integer pageSize;
    private Date billDateEnd;
    private Date billDateStart;
    private Integer pageNum;
    private String platformCode;

    public Integer getModuleType() {
        return moduleType;
    }

    public RetailQueryCheckedDataByModuleRequest setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public RetailQueryCheckedDataByModuleRequest setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public Date getBillDateEnd() {
        return billDateEnd;
    }

    public RetailQueryCheckedDataByModuleRequest setBillDateEnd(Date billDateEnd) {
        this.billDateEnd = billDateEnd;
        return this;
    }

    public Date getBillDateStart() {
        return billDateStart;
    }

    public RetailQueryCheckedDataByModuleRequest setBillDateStart(Date billDateStart) {
        this.billDateStart = billDateStart;
        return this;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public RetailQueryCheckedDataByModuleRequest setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailQueryCheckedDataByModuleRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
