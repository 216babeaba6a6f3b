// Stand-in bean for the order system's OrderQueryService: one order by code from the order stand-in.
package ody.soa.remote;

import org.springframework.stereotype.Service;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import ody.soa.oms.OrderQueryService;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;

@Service
public class RemoteOrderQueryService implements OrderQueryService {

    @Override
    public OutputDTO<OrderQueryGetOrderResponse> getOrder(InputDTO<OrderQueryGetOrderRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("orderCode is required");
        }
        return SoaUtil.resultSucess(OrderRemote.orderByCode(inputDTO.getData().getOrderCode()));
    }
}
