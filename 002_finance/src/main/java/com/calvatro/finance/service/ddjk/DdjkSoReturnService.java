/*
 * Declares a Feign client that posts an after-sale status change to the remote
 * ddjk-service-transaction service, sending oidStr and isRefund as request parameters, and names
 * DdjkSoReturnServiceImpl as its fallback.
 */
package com.calvatro.finance.service.ddjk;

import com.calvatro.finance.service.ddjk.Impl.DdjkSoReturnServiceImpl;

import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "ddjk-service-transaction", fallback = DdjkSoReturnServiceImpl.class)
public interface DdjkSoReturnService {

    @RequestMapping(value = "/transaction/ody/afterSaleRefunded", method = RequestMethod.POST)
    @ApiOperation(value = "多点售后单状态修改", notes = "多点售后单状态修改")
    String afterSaleRefunded(@RequestParam("oidStr") String oidStr, @RequestParam("isRefund") Integer isRefund);
}
