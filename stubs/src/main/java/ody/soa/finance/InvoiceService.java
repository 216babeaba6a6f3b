// Stand-in for the vendor's InvoiceService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/InvoiceService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.InvoiceGetDefaultInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByOrderCodeRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceInvoiceApplyRequest;
import ody.soa.finance.response.InvoiceGetDefaultInvoiceByUserIdResponse;
import ody.soa.finance.response.InvoiceGetInvoiceByOrderCodeResponse;
import ody.soa.finance.response.InvoiceGetInvoiceByUserIdResponse;

public interface InvoiceService {

    OutputDTO invoiceApply(InputDTO<InvoiceInvoiceApplyRequest> inputDTO);

    OutputDTO<List<InvoiceGetInvoiceByUserIdResponse>> getInvoiceByUserId(InputDTO<InvoiceGetInvoiceByUserIdRequest> inputDTO);

    OutputDTO<InvoiceGetInvoiceByOrderCodeResponse> getInvoiceByOrderCode(InputDTO<InvoiceGetInvoiceByOrderCodeRequest> inputDTO);

    OutputDTO<InvoiceGetDefaultInvoiceByUserIdResponse> getDefaultInvoiceByUserId(InputDTO<InvoiceGetDefaultInvoiceByUserIdRequest> inputDTO);

}
