/*
 * Registers a Spring bean named "commissionRateService" as the SOA implementation of
 * CommissionRateService; it holds an injected CommissionRateManage but declares no methods of its
 * own.
 */
package com.calvatro.finance.service.cap;

import com.calvatro.finance.business.manage.customer.CommissionRateManage;
import com.calvatro.soa.annotation.SoaServiceRegister;

import ody.soa.finance.CommissionRateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("commissionRateService")
@SoaServiceRegister(interfaceClass = CommissionRateService.class)
public class CommissionRateServiceImpl implements CommissionRateService {

    @Autowired
    private CommissionRateManage commissionRateManage;

}
