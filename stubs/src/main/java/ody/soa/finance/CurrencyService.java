// Stand-in for the vendor's CurrencyService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/CurrencyService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.CurrencyQueryExchangeRateAndTargetAmountRequest;
import ody.soa.finance.request.CurrencyQueryExchangeRateListRequest;
import ody.soa.finance.response.CurrencyQueryExchangeRateAndTargetAmountResponse;
import ody.soa.finance.response.CurrencyQueryExchangeRateListResponse;

public interface CurrencyService {

    OutputDTO<CurrencyQueryExchangeRateAndTargetAmountResponse> queryExchangeRateAndTargetAmount(InputDTO<CurrencyQueryExchangeRateAndTargetAmountRequest> inputDTO);

    OutputDTO<List<CurrencyQueryExchangeRateListResponse>> queryExchangeRateList(InputDTO<CurrencyQueryExchangeRateListRequest> inputDTO);

}
