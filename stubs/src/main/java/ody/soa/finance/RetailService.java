// Stand-in for the vendor's RetailService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/RetailService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import java.util.Map;
import ody.soa.finance.request.RetailBatchTransferRequest;
import ody.soa.finance.request.RetailCheckRequest;
import ody.soa.finance.request.RetailImportThirdDataRequest;
import ody.soa.finance.request.RetailQueryBatchReturnedRequest;
import ody.soa.finance.request.RetailQueryCheckTypeRequest;
import ody.soa.finance.request.RetailQueryCheckedDataByModuleRequest;
import ody.soa.finance.request.RetailQueryCheckedDataRequest;
import ody.soa.finance.request.RetailQuerySettlementDetailRequest;
import ody.soa.finance.request.RetailQuerySettlementRequest;
import ody.soa.finance.request.RetailQuerySettlementStatisticsRequest;
import ody.soa.finance.request.RetailQueryThirdAmountRequest;
import ody.soa.finance.request.RetailQueryThirdServiceSettlementFreeRequest;
import ody.soa.finance.request.RetailSettlementRequest;
import ody.soa.finance.response.RetailImportThirdDataResponse;
import ody.soa.finance.response.RetailQueryCheckedDataResponse;
import ody.soa.merchant.response.RetailCheckResponse;
import ody.soa.merchant.response.RetailQueryBatchReturnedResponse;
import ody.soa.merchant.response.RetailQuerySettlementDetailResponse;
import ody.soa.merchant.response.RetailQuerySettlementResponse;
import ody.soa.merchant.response.RetailQuerySettlementStatisticsResponse;
import ody.soa.merchant.response.RetailQueryThirdAmountResponse;
import ody.soa.merchant.response.RetailQueryThirdServiceSettlementFreeResponse;
import ody.soa.merchant.response.RetailSettlementResponse;
import ody.soa.util.PageResponse;

public interface RetailService {

    OutputDTO<RetailImportThirdDataResponse> importThirdData(InputDTO<RetailImportThirdDataRequest> inputDTO);

    OutputDTO<PageResponse<RetailQueryBatchReturnedResponse>> queryBatchReturned(InputDTO<RetailQueryBatchReturnedRequest> inputDTO);

    OutputDTO<RetailSettlementResponse> settlement(InputDTO<RetailSettlementRequest> inputDTO);

    OutputDTO<PageResponse<RetailQuerySettlementResponse>> querySettlement(InputDTO<RetailQuerySettlementRequest> inputDTO);

    OutputDTO<List<RetailQuerySettlementStatisticsResponse>> querySettlementStatistics(InputDTO<RetailQuerySettlementStatisticsRequest> inputDTO);

    OutputDTO<PageResponse<RetailQuerySettlementDetailResponse>> querySettlementDetail(InputDTO<RetailQuerySettlementDetailRequest> inputDTO);

    OutputDTO<PageResponse<RetailQueryThirdAmountResponse>> queryThirdAmount(InputDTO<RetailQueryThirdAmountRequest> inputDTO);

    OutputDTO<Boolean> batchTransfer(InputDTO<RetailBatchTransferRequest> inputDTO);

    OutputDTO<List<RetailCheckResponse>> check(InputDTO<RetailCheckRequest> inputDTO);

    OutputDTO<PageResponse<RetailQueryCheckedDataResponse>> queryCheckedData(InputDTO<RetailQueryCheckedDataRequest> inputDTO);

    OutputDTO<PageResponse<RetailQueryCheckedDataResponse>> queryCheckedDataByModule(InputDTO<RetailQueryCheckedDataByModuleRequest> inputDTO);

    OutputDTO<PageResponse<RetailQueryThirdServiceSettlementFreeResponse>> queryThirdServiceSettlementFreeByOutOrderCode(InputDTO<RetailQueryThirdServiceSettlementFreeRequest> inputDTO);

    OutputDTO<Map<Integer, String>> queryCheckType(InputDTO<RetailQueryCheckTypeRequest> inputDTO);

}
