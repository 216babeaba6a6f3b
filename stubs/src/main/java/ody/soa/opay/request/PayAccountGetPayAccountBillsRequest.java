// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<PayAccountGetPayAccountBillsResponse> from the opay stand-in.
package ody.soa.opay.request;

import java.util.Date;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayAccountGetPayAccountBillsResponse;
import ody.soa.util.PageResponse;

public class PayAccountGetPayAccountBillsRequest extends SoaSdkRequest<PageResponse<PayAccountGetPayAccountBillsResponse>> {

    private Long companyId;
    private Integer currentPage;
    private Date endTime;
    private Integer gateway;
    private Integer itemsPerPage;
    private Date startTime;

    public Long getCompanyId() {
        return companyId;
    }

    public PayAccountGetPayAccountBillsRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public PayAccountGetPayAccountBillsRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Date getEndTime() {
        return endTime;
    }

    public PayAccountGetPayAccountBillsRequest setEndTime(Date endTime) {
        this.endTime = endTime;
        return this;
    }

    public Integer getGateway() {
        return gateway;
    }

    public PayAccountGetPayAccountBillsRequest setGateway(Integer gateway) {
        this.gateway = gateway;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public PayAccountGetPayAccountBillsRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public Date getStartTime() {
        return startTime;
    }

    public PayAccountGetPayAccountBillsRequest setStartTime(Date startTime) {
        this.startTime = startTime;
        return this;
    }
}
