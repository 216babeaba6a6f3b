/*
 * Exposes HTTP endpoints for listing, adding, editing and deleting ERP sale-out range
 * configurations, and each one delegates straight to ErpSaleOutRangeConfigService. Listing binds
 * the DTO from query parameters, while add and edit take a validated JSON body. The write
 * endpoints reply with true once the service call returns, so a failure reaches the caller only as
 * an exception.
 */
package com.calvatro.finance.web.channel;

import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.service.erp.ErpSaleOutRangeConfigService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Validated
@RestController
@RequestMapping("erpSaleoutRangeConfig")
public class ErpSaleOutRangeConfigController {

	@Resource
	private ErpSaleOutRangeConfigService erpSaleOutRangeConfigService;

	@ApiOperation(value = "电商ERP记账规则查询")
	@GetMapping("/list")
	public ObjectResult<Map<String, List<ErpSaleOutRangeConfigVO>>> listConfig(ErpSaleOutRangeConfigDTO dto) {
		return ObjectResult.ok(erpSaleOutRangeConfigService.listConfig(dto));
	}

	@ApiOperation(value = "新增电商ERP记账规则")
	@PostMapping("/add")
	public Result addConfig(@Valid @RequestBody ErpSaleOutRangeConfigDTO dto) {
		erpSaleOutRangeConfigService.addConfig(dto);
		return ObjectResult.ok(true);
	}

	@ApiOperation(value = "编辑电商ERP记账规则")
	@PostMapping("/edit")
	public Result editConfig(@Valid @RequestBody ErpSaleOutRangeConfigDTO dto) {
		erpSaleOutRangeConfigService.editConfig(dto);
		return ObjectResult.ok(true);
	}

	@ApiOperation(value = "删除")
	@PostMapping("/delete/{id}")
	public Result deleteConfig(@PathVariable Long id) {
		erpSaleOutRangeConfigService.deleteConfig(id);
		return ObjectResult.ok(true);
	}
}
