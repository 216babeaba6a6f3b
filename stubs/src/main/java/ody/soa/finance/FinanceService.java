// Stand-in for the vendor's FinanceService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/FinanceService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.finance.request.MeituanPushDataRequest;

public interface FinanceService {

    OutputDTO meituanPushData(InputDTO<MeituanPushDataRequest> inputDTO);

}
