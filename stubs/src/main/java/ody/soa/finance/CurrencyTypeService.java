// Stand-in for the vendor's CurrencyTypeService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/CurrencyTypeService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import java.util.List;
import ody.soa.finance.request.CurrencyTypeQueryBaseCurrencyRequest;
import ody.soa.finance.request.CurrencyTypeQueryCurrencyTypeListRequest;
import ody.soa.finance.response.CurrencyTypeQueryBaseCurrencyResponse;
import ody.soa.finance.response.CurrencyTypeQueryCurrencyTypeListResponse;

public interface CurrencyTypeService {

    OutputDTO<CurrencyTypeQueryBaseCurrencyResponse> queryBaseCurrency(InputDTO<CurrencyTypeQueryBaseCurrencyRequest> inputDTO);

    OutputDTO<List<CurrencyTypeQueryCurrencyTypeListResponse>> queryCurrencyTypeList(InputDTO<CurrencyTypeQueryCurrencyTypeListRequest> inputDTO);

}
