/*
 * Maps a REST controller at /logisticsWaybillCancelInfo with ILogisticsWaybillCancelInfoService
 * injected; it declares no request-handling methods.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ILogisticsWaybillCancelInfoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 运单作废信息表，物流系统 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/logisticsWaybillCancelInfo")
public class LogisticsWaybillCancelInfoController {
    @Resource
    private ILogisticsWaybillCancelInfoService logisticsWaybillCancelInfoService;

}
