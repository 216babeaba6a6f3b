// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with OrderQueryGetOrder3Response from the oms stand-in.
package ody.soa.oms.request;

import java.util.Set;
import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryGetOrder3Response;

public class OrderQueryGetOrder3Request extends SoaSdkRequest<OrderQueryGetOrder3Response> {

    private Set<String> set;
    private String type;

    public Set<String> getSet() {
        return set;
    }

    public OrderQueryGetOrder3Request setSet(Set<String> set) {
        this.set = set;
        return this;
    }

    public String getType() {
        return type;
    }

    public OrderQueryGetOrder3Request setType(String type) {
        this.type = type;
        return this;
    }
}
