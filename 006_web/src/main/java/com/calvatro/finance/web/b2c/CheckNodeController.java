/*
 * Maps the "/checkNode" path for reconciliation nodes and injects their service, with no request
 * handlers declared.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckNodeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 对账节点表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkNode")
public class CheckNodeController {

	@Resource
	private ICheckNodeService checkNodeService;

}
