/*
 * Exposes one POST endpoint that turns a freight-bill query into a spreadsheet export task. The
 * request body is wrapped in an export parameter and handed to the shared exporter together with
 * the freight-bill export handler. The task stored in the returned context is then sent back to
 * the caller.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillExcelVO;
import com.calvatro.finance.service.b2c.export.CheckFreightBillExportHandler;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.task.DataTask;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 运费，商家运费，账单, 销售单与账单一对一，可关联商家运费信息； 内容说明： 商单号 运费 收款商户号 收款商户名称
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkFreightBill")
public class CheckFreightBillController {

	@Resource
	private DataExporterCustom dataExporterCustom;

	@Resource
	private CheckFreightBillExportHandler checkFreightBillExportHandler;

	/**
	 * 导出详情
	 * @param exportVO
	 * @return
	 * @throws Exception
	 */
	@ApiOperation("导出详情")
	@PostMapping("/exportDetail")
	@DataAuth
	public ObjectResult<DataTask> exportDetail(@RequestBody CheckFreightBillExcelVO exportVO) throws Exception {
		String fileName = "快照详情-运费明细.xlsx";
		DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
		param.setQueryData(exportVO);
		// Tags the export with a fixed task type string, separate from the file name given to the
		// constructor.
		param.setTaskType("checkFreightBillExport");
		ExportContext ctx = dataExporterCustom.exportData(checkFreightBillExportHandler, param);
		// The exporter's context carries the created task under the key "task", and the cast
		// assumes that entry is a DataTask.
		DataTask task = (DataTask) ctx.get("task");
		return ObjectResult.ok(task);
	}

}
