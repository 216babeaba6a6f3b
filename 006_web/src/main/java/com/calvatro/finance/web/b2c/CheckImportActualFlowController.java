/*
 * Serves the wallet-flow step of reconciliation: paged listing, spreadsheet export and file import
 * of channel payment flows. Listing validates the query in the controller before the service is
 * called. Export and import both resolve a PlatformCodeEnum from the channel code and pass it on.
 * Export sets the enum's code on the query, while import adds the enum itself to the request
 * parameters. Both then delegate to a handler through the shared exporter or importer and return
 * the DataTask found under "task" in the resulting context.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.service.b2c.CheckActualPayImportFlowService;
import com.calvatro.finance.service.b2c.export.CheckImportActualFlowExportHandler;
import com.calvatro.finance.service.b2c.importdata.CheckActualImportHandler;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ListResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImportHelper;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;
import com.calvatro.util.value.ValueUtils;

import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * <p>
 * 交易对账第3步：钱包流水同步
 * 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("checkImportActualFlow")
public class CheckImportActualFlowController {

	@Resource
	CheckActualPayImportFlowService checkActualPayImportFlowService;

	@Resource
	private DataExporterCustom dataExporterCustom;

	@Resource
	protected DataImporter dataImporter;

	@Resource
	private CheckActualImportHandler checkActualImportHandler;

	@Resource
	private CheckImportActualFlowExportHandler checkImportActualFlowExportHandler;

	/**
	 * 线下导入对账数据表列表
	 *
	 * @param condition
	 * @return
	 */
	@ApiOperation("线下导入对账数据表列表")
	@PostMapping("list")
	@DataAuth
	public Object list(@RequestBody PagerRequestVO<ChannelImportActualFlowDTO> condition) {
		// Validation runs in a fixed order: the channel is checked first, then whether any filter
		// is present, and last the date range. The first failure returns an error result instead
		// of throwing.
		ChannelImportActualFlowDTO dto = condition.getObj();
		if (StringUtils.isEmpty(dto.getChannelCode())) {
			return ObjectResult.error(" 渠道必填！");
		}
		// A query needs at least one of start date, end date, order code or outside order code.
		// With a channel but none of the four, the request is rejected here.
		if (dto.getStartDate() == null && dto.getEndDate() == null && StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())) {
			return ObjectResult.error(" 时间必填项不能为空！");
		}
		// The range limit applies only when both order codes are empty. A search by order code may
		// therefore use any dates.
		if (StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())) {
			// The three-month check runs only when both dates are present. A query with only a
			// start date or only an end date passes unchecked.
			if (dto.getStartDate() != null && dto.getEndDate() != null && DateUtil.checkThreeMonth(dto.getStartDate(), dto.getEndDate())) {
				return ObjectResult.error(" 您选择的时间已超出3个月范围！");
			}
		}
		return ListResult.ok(checkActualPayImportFlowService.queryChannelActualPayImportFlowList(condition));
	}

	/**
	 * 导出
	 * @param queryData
	 * @return
	 * @throws Exception
	 */
	@ApiOperation("钱包流水")
	@PostMapping("/export")
	@DataAuth
	public ObjectResult<DataTask> exportChannelActualFlow(@RequestBody ChannelImportActualFlowDTO queryData) throws Exception {
		String fileName = "钱包流水.xlsx";
		DataExportParamCustom<Object> param = new DataExportParamCustom<>(fileName);
		// The query's platform code is overwritten with the code of the enum resolved from the
		// channel, so any platform code sent by the client is replaced.
		String code = PlatformCodeEnum.getTableFlagByChannelCode(queryData.getChannelCode()).getCode();
		queryData.setPlatformCode(code);
		param.setQueryData(queryData);
		ExportContext ctx = dataExporterCustom.exportData(checkImportActualFlowExportHandler, param);
		DataTask task = (DataTask) ctx.get("task");
		return ObjectResult.ok(task);
	}



	/**
	 * 导入渠道支付流水
	 *
	 * @param request
	 * @return DataTask
	 */
	@ApiOperation("导入渠道支付流水")
	@PostMapping("/import")
	public ObjectResult<DataTask> importCheckActual(MultipartHttpServletRequest request) throws Exception {
		// The upload must arrive as a multipart part named "file". Otherwise a business exception
		// with code "102013" is thrown before any parameters are read.
		MultipartFile multipartFile = request.getFile("file");
		if (multipartFile == null) {
			throw OdyExceptionFactory.businessException("102013");
		}
		// All request parameters travel with the file into the import parameter. The resolved enum
		// is added to the same map under "platformCodeEnum" before that parameter is built.
		Map<String, Object> param = WebUtils.getParameterMap(request);
		String channelCode = ValueUtils.convert(param.get("channelCode"), String.class);
		PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
		param.put("platformCodeEnum", tableFlagByChannelCode);
		DataImportParam dataImportParam = DataImportHelper.createDataImportParam(multipartFile, param);
		ImportContext ctx = dataImporter.importData(checkActualImportHandler, dataImportParam);
		DataTask task = (DataTask) ctx.get("task");
		return ObjectResult.ok(task);
	}

}
