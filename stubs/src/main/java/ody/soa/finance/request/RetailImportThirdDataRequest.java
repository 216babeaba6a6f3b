// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class RetailImportThirdDataRequest extends SoaDTO {

    private List<RetailImportListRequest> list;
    private Integer type;
    private String batchNo;
    private String channelCode;
    private String platformCode;

    public List<RetailImportListRequest> getList() {
        return list;
    }

    public RetailImportThirdDataRequest setList(List<RetailImportListRequest> list) {
        this.list = list;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public RetailImportThirdDataRequest setType(Integer type) {
        this.type = type;
        return this;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public RetailImportThirdDataRequest setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public RetailImportThirdDataRequest setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public RetailImportThirdDataRequest setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
        return this;
    }
}
