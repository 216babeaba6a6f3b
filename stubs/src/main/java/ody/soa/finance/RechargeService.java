// Stand-in for the vendor's RechargeService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/RechargeService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.finance.request.RechargeRechargeNotifyRequest;

public interface RechargeService {

    OutputDTO rechargeNotify(InputDTO<RechargeRechargeNotifyRequest> inputDTO);

}
