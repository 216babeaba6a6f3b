/*
 * Maps the "/checkOmsBill" path and injects the OMS bill service, but defines no request handlers
 * itself.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckOmsBillService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * oms账单表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkOmsBill")
public class CheckOmsBillController {

	@Resource
	private ICheckOmsBillService checkOmsBillService;

}
