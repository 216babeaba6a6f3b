/*
 * Answers commission rate queries by passing the request straight to CommissionRateMapper and
 * returning its result unchanged, with no validation or conversion in between.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.business.mapper.customer.CommissionRateMapper;

import ody.soa.finance.request.CommissionRateRequest;
import ody.soa.finance.response.CommissionRateResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>Title: CommissionRateManageImpl</p>
 * <p>Description: 佣金费率服务
 */
@Service("commissionRateManage")
public class CommissionRateManageImpl implements CommissionRateManage {


    @Autowired
    private CommissionRateMapper commissionRateMapper;

    /** 
     * @Description : 查询佣金费率
     * @param param
     * @return CommissionRateResponse
     */
    @Override
    public CommissionRateResponse queryCommissionRate(CommissionRateRequest param) {
        // A null request is passed on as is; what comes back when nothing matches is up to the
        // mapper.
        return commissionRateMapper.queryCommissionRate(param);
    }

}
