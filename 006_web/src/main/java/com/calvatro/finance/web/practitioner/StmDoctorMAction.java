/*
 * Serves the stmDoctorM endpoints for doctor commission and income settlement: detail and
 * statistics queries, each with a separate count endpoint, lookup by id, rule-management paging,
 * create, update, delete, and file import and export of settlement results. Detail queries call
 * SoFinancialStatementsMapper directly after getStringObjectMap rewrites the filters, then default
 * null amounts and derive per-row fields; the other queries delegate to StmDoctorMService or
 * StmDoctorStaService. Because list and count are separate calls, a client paging a table sends
 * the same filters to both. Import and export do not return data; they start a task through
 * DataImporter or DataExporter and answer with that task or its id.
 */
package com.calvatro.finance.web.practitioner;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.finance.model.dto.StmDoctorMDTO;
import com.calvatro.finance.model.dto.fin.SoFinancialStatementsDTO;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.vo.StmDoctorMVO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.finance.model.vo.StmDoctorStaVO;
import com.calvatro.finance.practitioner.SettlementResultsExportHandler;
import com.calvatro.finance.practitioner.SettlementResultsImportHandler;
import com.calvatro.finance.practitioner.StmDoctorMService;
import com.calvatro.finance.practitioner.StmDoctorStaService;
import com.calvatro.finance.util.BasicResult;
import com.calvatro.page.PageResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.util.WebUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(description = "stm_doctor_m")
@RequestMapping("stmDoctorM")
@RestController
public class StmDoctorMAction extends BaseController {

	/**
	 * Used both as an accepted value of searchKey and as the filter name the search value is
	 * copied under.
	 */
	private static final String ORDER_CODE = "orderCode";
	private static final String OUT_ORDER_NO = "outOrderNo";

	@Resource
	private StmDoctorMService stmDoctorMService;
	@Resource
	private DataImporter dataImporter;
	@Resource
	private DataExporter dataExporter;
	@Resource
	private SoFinancialStatementsMapper soFinancialStatementsMapper;
	@Resource
	private SettlementResultsImportHandler settlementResultsImportHandler;
	@Resource
	private SettlementResultsExportHandler settlementResultsExportHandler;
	@Resource
	private StmDoctorStaService stmDoctorStaService;


	@ApiOperation(value = "医生佣金详情", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeDetails")
	public Object getDoctorIncomeDetails(@RequestBody PageQueryArgs args) {
		// The map returned is the request's own filter map, so the page and limit added below end
		// up inside args itself.
		Map<String, Object> filters = getStringObjectMap(args);
		// Paging is copied into the filter map because the mapper query receives only that map.
		filters.put("page",args.getPage());
		filters.put("limit",args.getLimit());
		List<SoFinancialStatementsDTO> result = soFinancialStatementsMapper.queryDoctorIncomeDetail(filters);
		for(SoFinancialStatementsDTO soFinancialStatementsDTO : result){
			// Missing amounts are zeroed so the subtraction below always has operands; for
			// example, amount 100 with no doctorPaymentFree gives noServiceCharge 100.
			if(soFinancialStatementsDTO.getAmount() == null){
				soFinancialStatementsDTO.setAmount(BigDecimal.ZERO);
			}
			if(soFinancialStatementsDTO.getDoctorPaymentFree() == null){
				soFinancialStatementsDTO.setDoctorPaymentFree(BigDecimal.ZERO);
			}
			if(soFinancialStatementsDTO.getDoctorProfitAmount() == null){
				soFinancialStatementsDTO.setDoctorProfitAmount(BigDecimal.ZERO);
			}
			// noServiceCharge is amount minus doctorPaymentFree, for example 120.00 − 20.00 =
			// 100.00.
			soFinancialStatementsDTO.setNoServiceCharge(soFinancialStatementsDTO.getAmount().subtract(soFinancialStatementsDTO.getDoctorPaymentFree()));
			// A settlement flag of 1 maps to LIQUIDATED, and any other value maps to SETTLED.
			if(soFinancialStatementsDTO.getSettlementFlag()==1){
				soFinancialStatementsDTO.setSettlementStatus(RetailSettlementStatusEnum.LIQUIDATED.getKey());
			}else{
				soFinancialStatementsDTO.setSettlementStatus(RetailSettlementStatusEnum.SETTLED.getKey());
			}
		}
		return BasicResult.success(result);
	}


	@ApiOperation(value = "医生佣金详情Count", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeDetailsCount")
	public Object getDoctorIncomeDetailsCount(@RequestBody PageQueryArgs args) {
		// Applies the same filter rewrite as the detail query but adds no page or limit, so the
		// count covers every matching row.
		Map<String, Object> filters = getStringObjectMap(args);
		Integer result = soFinancialStatementsMapper.queryDoctorIncomeDetailCount(filters);
		return BasicResult.success(result);
	}

	/**
	 * 获取查询参数Map并处理一下
	 */
	private Map<String, Object> getStringObjectMap(PageQueryArgs args) {
		// Edits the request's filter map in place and returns the same map instance rather than a
		// copy.
		Map<String, Object> filters = args.getFilters();
		// Copies the generic search box into a specific filter only when searchKey is orderCode or
		// outOrderNo; for example, searchKey "orderCode" with searchValue "A1" adds orderCode =
		// "A1", and other keys add nothing.
		String searchKey = String.valueOf(filters.get("searchKey"));
		if( StringUtils.isNotBlank(searchKey)){
			if(searchKey.equals(ORDER_CODE)){
				filters.put(ORDER_CODE, filters.get("searchValue"));
			}
			if(searchKey.equals(OUT_ORDER_NO)){
				filters.put(OUT_ORDER_NO, filters.get("searchValue"));
			}
		}
		if (filters != null && filters.get("checkTime")!=null) {
			List<String> timeList = new ArrayList<>();
			// Round-trips checkTime through JSON so it can be read as a List whatever type the
			// request deserializer produced.
			List<String> checkTimeEndTime = JSON.parseObject(JSON.toJSONString(filters.get("checkTime")), List.class);
			if(CollectionUtils.isNotEmpty(checkTimeEndTime)){
				// The start is kept as sent, while the end is parsed as yyyy-MM-dd and replaced by
				// the following day in the same format, so [start, end] becomes [start, end + 1
				// day].
				Date dateByStrAndFormat = FinDateTimeUtils.getDateByStrAndFormat(checkTimeEndTime.get(1), "yyyy-MM-dd");
				timeList.add(checkTimeEndTime.get(0));
				timeList.add(FinDateTimeUtils.format(FinDateTimeUtils.getNextDay(dateByStrAndFormat), "yyyy-MM-dd"));
			}
			// If checkTime held an empty list, the filter is still overwritten, with an empty
			// list.
			filters.put("checkTime",timeList);
		}
		return filters;
	}

	@ApiOperation(value = "医生佣金统计", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeStatistics")
	public Object getDoctorIncomeStatistics(@RequestBody PageQueryArgs args) {
		// Statistics paging is done entirely in StmDoctorStaService, without the filter rewrite
		// used by the detail queries.
		PageResult<StmDoctorStaVO> result = stmDoctorStaService.getDoctorIncomeStatistics(args);
		return BasicResult.success(result);
	}


	@ApiOperation(value = "医生佣金统计数量", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeStatisticsCount")
	public Object getDoctorIncomeStatisticsCount(@RequestBody PageQueryArgs args) {
		// The client sends the same args as the statistics query to get its total.
		long result = stmDoctorStaService.getDoctorIncomeStatisticsCount(args);
		return BasicResult.success(result);
	}


	@ApiOperation(value = "医生收益结算查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeSettlement")
	public Object getDoctorIncomeSettlement(@RequestBody PageQueryArgs args) {
		PageResult<StmDoctorMVO> result = stmDoctorMService.getDoctorIncomeSettlement(args);
		return BasicResult.success(result);
	}

	@ApiOperation(value = "医生收益结算数量查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorIncomeSettlementCount")
	public Object getDoctorIncomeSettlementCount(@RequestBody PageQueryArgs args) {
		// Paired with getDoctorIncomeSettlement and given the same arguments to supply the total.
		Long result = stmDoctorMService.getDoctorIncomeSettlementCount(args);
		return BasicResult.success(result);
	}

	@ApiOperation("查询")
	@GetMapping("/getById")
	public ObjectResult<StmDoctorMVO> getById(@RequestParam("id") Long id) {
		return ObjectResult.ok(stmDoctorMService.getById(id));
	}

	@ApiOperation(value = "医生佣金规则管理查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
	@PostMapping(value="/getDoctorCommissionRuleManagement")
	public Object getDoctorCommissionRuleManagement(@RequestBody PageQueryArgs args) {
		// Unlike the neighbouring queries, this result is wrapped in ObjectResult rather than
		// BasicResult.
		PageResult<StmDoctorRulesVO>  result = stmDoctorMService.getDoctorCommissionRuleManagement(args);
		return ObjectResult.ok(result);
	}


	@ApiOperation("添加")
	@PostMapping("/add")
	public ObjectResult<Long> add(@RequestBody @Valid StmDoctorMDTO u) throws Exception {
		// The inherited check runs on the DTO before the service call.
		notNull(u);
		return  ObjectResult.ok(stmDoctorMService.addWithTx(u));
	}

	@ApiOperation("修改")
	@PostMapping("/update")
	public Result update(@RequestBody @Valid StmDoctorMDTO u) throws Exception {
		notNull(u);
		// Update also demands an id, which identifies the row to change.
		fieldNotNull(u, "id");
		stmDoctorMService.updateWithTx(u);
		return Result.OK;
	}


	@ApiOperation("删除")
	@PostMapping("/delete")
	public Result delete(@RequestBody Long[] ids) throws Exception {
		// The body is a JSON array of ids, which the service removes in one transactional call.
		notNull(ids);
		stmDoctorMService.deletesWithTx(ids);
		return Result.OK;
	}

	// 上传文件交给导入任务处理，返回任务id
	@ApiOperation("导入结算结果")
	@PostMapping("/importSettlementResults" )
	@ResponseBody
	public Result importManualBill(MultipartHttpServletRequest request) throws Exception {
		// The upload must arrive in the multipart part named "file"; without it a business
		// exception is thrown instead of a task being started.
		MultipartFile multipartFile = request.getFile("file");
		if (multipartFile != null) {
			InputStream stream = multipartFile.getInputStream();
			String filename = multipartFile.getOriginalFilename();
			// Request parameters plus the current session's user name and id are handed to the
			// import handler with the file stream.
			Map<String, Object> param = WebUtils.getParameterMap(request);
			param.put("userName", SessionHelper.getUsername());
			param.put("userId", SessionHelper.getUserId());
			DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
			// The handler's import type selects how the file is processed, and the returned
			// context holds the created task under the key "task".
			ImportContext ctx = dataImporter.importData(settlementResultsImportHandler.getImportType(), dataImportParam);
			DataTask task = (DataTask) ctx.get("task");
			// Only the task id goes back to the caller, not the imported rows.
			return ObjectResult.ok(task.getId());
		} else {
			throw OdyExceptionFactory.businessException("070256");
		} 
	}

	@ApiOperation("导出")
	@RequestMapping("/exportSettlementResults")
	@ResponseBody
	public ObjectResult exportReconciliationVueData(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
		DataExportParam param;
		// Every export uses this fixed file name.
		param = new DataExportParam("医生收益结算导出.xlsx");
		Map<String, Object> maps = new HashMap<>();
		// The query args are wrapped under the key "args" for the export handler to read.
		maps.put("args", args);
		param.setParameters(maps);
		// The exporter receives the handler instance itself, whereas import passes only the
		// handler's type.
		ExportContext ctx = dataExporter.exportData(settlementResultsExportHandler, param);
		DataTask t = (DataTask)ctx.get("task");
		// The whole DataTask object is returned, not just its id as in import.
		return ObjectResult.ok(t);
	}



}
