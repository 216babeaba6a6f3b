// Stand-in for the vendor's UserAccountService interface: the service this program exposes; the methods are those
// its @SoaServiceRegister implementation declares, served at POST /soa/UserAccountService/{method}.
package ody.soa.finance;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import ody.soa.finance.request.UserAccountCashierAccountPayOrderRequest;
import ody.soa.finance.request.UserAccountCashierAccountPayOrderRollbackRequest;
import ody.soa.finance.request.UserAccountCreateAccountRequest;
import ody.soa.finance.request.UserAccountCreditAccountPayOrderRequest;
import ody.soa.finance.request.UserAccountCreditAccountPayOrderRollbackRequest;
import ody.soa.finance.request.UserAccountCreditCheckForPayOrderRequest;
import ody.soa.finance.request.UserAccountQueryAccountInfoRequest;
import ody.soa.finance.request.UserAccountQueryCashierAccountRequest;
import ody.soa.finance.request.UserAccountQueryCreditAccountRequest;
import ody.soa.finance.response.UserAccountCashierAccountPayOrderResponse;
import ody.soa.finance.response.UserAccountCashierAccountPayOrderRollbackResponse;
import ody.soa.finance.response.UserAccountCreateAccountResponse;
import ody.soa.finance.response.UserAccountCreditAccountPayOrderResponse;
import ody.soa.finance.response.UserAccountCreditAccountPayOrderRollbackResponse;
import ody.soa.finance.response.UserAccountCreditCheckForPayOrderResponse;
import ody.soa.finance.response.UserAccountQueryAccountInfoResponse;
import ody.soa.finance.response.UserAccountQueryCashierAccountResponse;
import ody.soa.finance.response.UserAccountQueryCreditAccountResponse;

public interface UserAccountService {

    OutputDTO<UserAccountCreateAccountResponse> createAccount(InputDTO<UserAccountCreateAccountRequest> inputDTO);

    OutputDTO<UserAccountQueryCashierAccountResponse> queryCashierAccount(InputDTO<UserAccountQueryCashierAccountRequest> inputDTO);

    OutputDTO<UserAccountCashierAccountPayOrderResponse> cashierAccountPayOrder(InputDTO<UserAccountCashierAccountPayOrderRequest> inputDTO);

    OutputDTO<UserAccountCashierAccountPayOrderRollbackResponse> cashierAccountPayOrderRollback(InputDTO<UserAccountCashierAccountPayOrderRollbackRequest> inputDTO);

    OutputDTO<UserAccountQueryCreditAccountResponse> queryCreditAccount(InputDTO<UserAccountQueryCreditAccountRequest> inputDTO);

    OutputDTO<UserAccountCreditAccountPayOrderResponse> creditAccountPayOrder(InputDTO<UserAccountCreditAccountPayOrderRequest> inputDTO);

    OutputDTO<UserAccountCreditAccountPayOrderRollbackResponse> creditAccountPayOrderRollback(InputDTO<UserAccountCreditAccountPayOrderRollbackRequest> inputDTO);

    OutputDTO<UserAccountCreditCheckForPayOrderResponse> creditCheckForPayOrder(InputDTO<UserAccountCreditCheckForPayOrderRequest> inputDTO);

    OutputDTO<UserAccountQueryAccountInfoResponse> queryAccountInfo(InputDTO<UserAccountQueryAccountInfoRequest> inputDTO);

}
