// Stand-in bean for the order system's OrderReturnService: the items of a return from the order stand-in.
package ody.soa.remote;

import java.util.List;

import org.springframework.stereotype.Service;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;

import ody.soa.oms.OrderReturnService;
import ody.soa.oms.request.OrderReturnQueryReturnItemVOListRequest;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;

@Service
public class RemoteOrderReturnService implements OrderReturnService {

    @Override
    public OutputDTO<List<OrderReturnQueryReturnItemVOListResponse>> queryReturnItemVOList(
            InputDTO<OrderReturnQueryReturnItemVOListRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("returnCode is required");
        }
        return SoaUtil.resultSucess(OrderRemote.returnItems(inputDTO.getData().getReturnCode()));
    }
}
