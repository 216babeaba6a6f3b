/*
 * Maps the "/checkFreightMerge" path and injects the freight-merge service, but declares no
 * request handlers of its own.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckFreightMergeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 运费，商家运费表，从业务宽表导入相关 宽表补充的其他信息统一放在这里，业务宽表问题多，关键信息需要从其他表补充
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkFreightMerge")
public class CheckFreightMergeController {

	@Resource
	private ICheckFreightMergeService checkFreightMergeService;

}
