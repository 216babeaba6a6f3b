// Stand-in for the vendor's RefundService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/RefundService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.finance.request.RefundAutoRefundRequest;
import ody.soa.finance.request.RefundNotifyRefundResultRequest;
import ody.soa.finance.request.RefundRefundApplyRequest;
import ody.soa.finance.request.RefundRefundCancelRequest;
import ody.soa.finance.response.RefundNotifyRefundResultResponse;

public interface RefundService {

    OutputDTO refundApply(InputDTO<RefundRefundApplyRequest> inputDTO);

    OutputDTO refundCancel(InputDTO<RefundRefundCancelRequest> inputDTO);

    OutputDTO<RefundNotifyRefundResultResponse> notifyRefundResult(InputDTO<RefundNotifyRefundResultRequest> inputDTO);

    OutputDTO<?> autoRefund(InputDTO<RefundAutoRefundRequest> inputDTO);

}
