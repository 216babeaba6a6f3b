/*
 * Maps the "/checkFreight" path and injects the freight service, but declares no request handlers
 * of its own.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckFreightService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 应运费，商家运费表，对应示例物流系统导出的物流账单，该账单表为对应物流系统账单项的月度快照表，不用于财务结算，与应收一一对应，应收的运费由该表汇总，一条物流账单生成一个应收，此表生成后不可修改
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkFreight")
public class CheckFreightController {

	@Resource
	private ICheckFreightService checkFreightService;

}
