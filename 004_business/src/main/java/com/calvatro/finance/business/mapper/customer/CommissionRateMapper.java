package com.calvatro.finance.business.mapper.customer;

import ody.soa.finance.request.CommissionRateRequest;
import ody.soa.finance.response.CommissionRateResponse;

/**
 * @Description 佣金费率Mapper
 */
public interface CommissionRateMapper {

    /**
     * 查询佣金费率
     * @param queryCommissionRateRequest
     * @return
     */
    CommissionRateResponse queryCommissionRate(CommissionRateRequest queryCommissionRateRequest);

}
