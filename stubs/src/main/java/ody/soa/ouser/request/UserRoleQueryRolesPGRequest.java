// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<UserRoleQueryRolesPGResponse> from the ouser stand-in.
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.UserRoleQueryRolesPGResponse;
import ody.soa.util.PageResponse;

public class UserRoleQueryRolesPGRequest extends SoaSdkRequest<PageResponse<UserRoleQueryRolesPGResponse>> {

    private Long companyId;
    private Integer currentPage;
    private Integer itemsPerPage;

    public Long getCompanyId() {
        return companyId;
    }

    public UserRoleQueryRolesPGRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public UserRoleQueryRolesPGRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public UserRoleQueryRolesPGRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }
}
