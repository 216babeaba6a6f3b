/*
 * Handles reconciliation records that matched, offering paged listing and spreadsheet export. Both
 * endpoints fill in a missing platform code from the channel code through PlatformCodeEnum before
 * going further. The listing then hands the whole paging request to the service. The export also
 * requires a channel code, passes the query to the shared exporter with the agreement export
 * handler, and returns the task stored under "task" in the export context.
 */
package com.calvatro.finance.web.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2c.CheckAgreementQueryDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAgreementVO;
import com.calvatro.finance.service.b2c.ICheckPoolAgreementService;
import com.calvatro.finance.service.b2c.export.CheckAgreementExportHandler;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/checkPoolAgreement")
public class CheckPoolAgreementController {
	@Resource
	private ICheckPoolAgreementService checkPoolAgreementService;
	@Resource
	private CheckAgreementExportHandler checkAgreementExportHandler;

	@Resource
	private DataExporterCustom dataExporterCustom;


	@ApiOperation("分页查询")
	@PostMapping("/listPage")
	@DataAuth
	public PageResult<CheckPoolAgreementVO> listPage(@RequestBody PageRequestVO<CheckAgreementQueryDTO> queryParam){
		CheckAgreementQueryDTO queryDTO = queryParam.getObj();
		// The platform code sent by the client is kept when present. Only an empty one is replaced
		// with the code derived from the channel, and the change is made on the DTO inside
		// queryParam, which the service then receives.
		if (ObjectUtil.isEmpty(queryDTO.getPlatformCode())) {
			queryDTO.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(queryDTO.getChannelCode()).getCode());
		}
		return PageResult.ok(checkPoolAgreementService.pageList(queryParam));
	}

	@ApiOperation("导出")
	@PostMapping("/export")
	@DataAuth
	public ObjectResult<DataTask> export(@RequestBody CheckAgreementQueryDTO queryParam) throws Exception {
		// The platform code is derived before the channel check below runs. Even when a platform
		// code is supplied, an empty channel code is still rejected.
		if (ObjectUtil.isEmpty(queryParam.getPlatformCode())) {
			queryParam.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(queryParam.getChannelCode()).getCode());
		}
		String channelCode = queryParam.getChannelCode();
		if (ObjectUtil.isEmpty(channelCode)) {
			// A VisibleException is thrown rather than an error result returned, so this failure
			// does not pass through the ObjectResult wrapper.
			throw new VisibleException("渠道不能为空");
		}
		String fileName = "核对一致.xlsx";
		DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
		param.setQueryData(queryParam);
		ExportContext ctx = dataExporterCustom.exportData(checkAgreementExportHandler, param);
		// The context entry "task" is cast to DataTask and returned to the caller as the handle
		// for the export.
		DataTask task = (DataTask) ctx.get("task");
		return ObjectResult.ok(task);
	}
}
