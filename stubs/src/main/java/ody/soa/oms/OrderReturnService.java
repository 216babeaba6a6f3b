// Stand-in for the order system's return service: the items of a return by return code (served by
// the order stand-in's data, see ody.soa.remote.OrderRemote).
package ody.soa.oms;

import java.util.List;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import ody.soa.oms.request.OrderReturnQueryReturnItemVOListRequest;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;

public interface OrderReturnService {

    OutputDTO<List<OrderReturnQueryReturnItemVOListResponse>> queryReturnItemVOList(InputDTO<OrderReturnQueryReturnItemVOListRequest> inputDTO);
}
