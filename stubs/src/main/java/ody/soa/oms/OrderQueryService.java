// Stand-in for the order system's query service: one order by order code (served by the order
// stand-in's data, see ody.soa.remote.OrderRemote).
package ody.soa.oms;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;

public interface OrderQueryService {

    OutputDTO<OrderQueryGetOrderResponse> getOrder(InputDTO<OrderQueryGetOrderRequest> inputDTO);
}
