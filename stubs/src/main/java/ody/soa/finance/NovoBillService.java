// Stand-in for the vendor's NovoBillService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/NovoBillService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.NovoSettlementBillDetailRequest;
import ody.soa.finance.request.NovoSettlementBillRequest;
import ody.soa.finance.request.NovoStockInfoRequest;
import ody.soa.finance.response.NovoSettlementBillResponse;
import ody.soa.finance.response.NovoStockInfoResponse;

public interface NovoBillService {

    OutputDTO<List<NovoSettlementBillResponse>> querySettlementBillInfo(InputDTO<NovoSettlementBillRequest> inputDTO);

    OutputDTO<String> querySettlementBillDetail(InputDTO<NovoSettlementBillDetailRequest> inputDTO);

    OutputDTO<List<NovoStockInfoResponse>> querySettlementStockInfo(InputDTO<NovoStockInfoRequest> inputDTO);

}
