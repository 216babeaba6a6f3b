// Stand-in for the vendor's ContractService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/ContractService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.ContractQueryContractByParamRequest;
import ody.soa.finance.request.ContractQueryContractPriceRequest;
import ody.soa.finance.request.RefundAutoRefundRequest;
import ody.soa.finance.response.ContractQueryContractByParamResponse;
import ody.soa.finance.response.ContractQueryContractPriceResponse;

public interface ContractService {

    OutputDTO<List<ContractQueryContractByParamResponse>> queryContractByParam(InputDTO<ContractQueryContractByParamRequest> inputDTO);

    OutputDTO<List<ContractQueryContractPriceResponse>> queryContractPrice(InputDTO<ContractQueryContractPriceRequest> inputDTO);

    OutputDTO<?> autoRefund(InputDTO<RefundAutoRefundRequest> inputDTO);

}
