/*
 * Declares a commission rate lookup that takes a request object and returns a response object.
 */
package com.calvatro.finance.business.manage.customer;

import ody.soa.finance.request.CommissionRateRequest;
import ody.soa.finance.response.CommissionRateResponse;

public interface CommissionRateManage {

    public CommissionRateResponse queryCommissionRate(CommissionRateRequest parm);
}
