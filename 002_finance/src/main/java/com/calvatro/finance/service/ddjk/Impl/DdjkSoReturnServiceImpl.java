/*
 * Fallback for the after-sale Feign client: it makes no remote call and returns an empty string.
 */
package com.calvatro.finance.service.ddjk.Impl;

import com.calvatro.finance.service.ddjk.DdjkSoReturnService;

import org.springframework.stereotype.Service;

@Service
public class DdjkSoReturnServiceImpl implements DdjkSoReturnService {
    @Override
    public String afterSaleRefunded(String oidStr, Integer isRefund) {
        return new String();
    }
}
