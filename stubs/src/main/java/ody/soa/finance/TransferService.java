// Stand-in for the vendor's TransferService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/TransferService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.TransferCreateRequest;
import ody.soa.finance.request.TransferQueryRequest;
import ody.soa.finance.response.TransferQueryResponse;

public interface TransferService {

    OutputDTO<Boolean> createTransfer(InputDTO<TransferCreateRequest> inputDTO);

    OutputDTO<List<TransferQueryResponse>> queryTransfer(InputDTO<TransferQueryRequest> inputDTO);

}
