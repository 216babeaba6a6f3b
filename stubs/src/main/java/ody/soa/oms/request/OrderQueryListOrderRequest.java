// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<OrderQueryListOrderResponse> from the oms stand-in.
package ody.soa.oms.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.util.PageResponse;

public class OrderQueryListOrderRequest extends SoaSdkRequest<PageResponse<OrderQueryListOrderResponse>> {

    private Integer currentPage;
    private Integer itemsPerPage;
    private List<String> orderCodes;
    private String flag;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public OrderQueryListOrderRequest setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public OrderQueryListOrderRequest setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
        return this;
    }

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    public OrderQueryListOrderRequest setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
        return this;
    }

    public String getFlag() {
        return flag;
    }

    public OrderQueryListOrderRequest setFlag(String flag) {
        this.flag = flag;
        return this;
    }
}
