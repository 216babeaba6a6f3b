// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<PayAccountGetPayInfoByParamsResponse> from the opay stand-in.
package ody.soa.opay.request;

import java.util.Date;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayAccountGetPayInfoByParamsResponse;
import ody.soa.util.PageResponse;

public class PayAccountGetPayInfoByParamsRequest extends SoaSdkRequest<PageResponse<PayAccountGetPayInfoByParamsResponse>> {

    private Long companyId;
    private Integer currentPage;
    private Date endTime;
    private Integer itemsPerPage;
    private Date startTime;

    public Long getCompanyId() {
        return companyId;
    }

    public PayAccountGetPayInfoByParamsRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public PayAccountGetPayInfoByParamsRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Date getEndTime() {
        return endTime;
    }

    public PayAccountGetPayInfoByParamsRequest setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public PayAccountGetPayInfoByParamsRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public PayAccountGetPayInfoByParamsRequest setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }
}
