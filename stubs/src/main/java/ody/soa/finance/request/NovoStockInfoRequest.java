// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses
// (copied by name into NovoMonthSurplusStockParamDTO).
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

import java.util.Date;
import java.util.List;

public class NovoStockInfoRequest extends SoaDTO {

    private Integer pageNum;

    private Integer pageSize;

    private String channelCode;

    private List<String> thirdMerchantProductCodes;

    private Date month;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<String> getThirdMerchantProductCodes() {
        return thirdMerchantProductCodes;
    }

    public void setThirdMerchantProductCodes(List<String> thirdMerchantProductCodes) {
        this.thirdMerchantProductCodes = thirdMerchantProductCodes;
    }

    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }
}
