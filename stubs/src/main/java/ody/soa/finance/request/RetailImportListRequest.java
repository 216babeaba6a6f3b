// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import ody.soa.util.SoaDTO;

public class RetailImportListRequest extends SoaDTO {

    public String channelCode;
    private String orderCode;
    private String remark;
    private String amount;
    private String thirdOrgCode;
    private String outOrderCode;
    private Integer isAgent;
    private Integer rowNum;

    public String getChannelCode() {
        return channelCode;
    }

    public RetailImportListRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public RetailImportListRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public RetailImportListRequest setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public RetailImportListRequest setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public RetailImportListRequest setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
        return this;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public RetailImportListRequest setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
        return this;
    }

    public Integer getIsAgent() {
        return isAgent;
    }

    public RetailImportListRequest setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
        return this;
    }

    public Integer getRowNum() {
        return rowNum;
    }

    public RetailImportListRequest setRowNum(Integer rowNum) {
        this.rowNum = rowNum;
        return this;
    }
}
